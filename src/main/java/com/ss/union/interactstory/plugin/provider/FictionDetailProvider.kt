/*
 * Starts an asynchronous fiction detail request for a caller that passes a fiction id and a
 * callback binder. call only checks the input and subscribes, and it always returns an empty
 * Bundle. The result comes back later through FictionDetailCallbackObserver, which forwards
 * success or failure to the IFictionInfoCallback proxy, so the caller must read results from its
 * binder, not from the returned Bundle.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.model.FictionDetail
import com.ss.union.model.core.IFictionInfoCallback
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import android.os.RemoteException

object FictionDetailProvider : BundleProvider {

    override fun call(method: String?, bundle: Bundle?): Bundle? {
        ALog.d("FictionInfoProvider", "call: method=$method")
        val result = Bundle()
        when (method) {
            "get_fiction_detail" -> {
                // A null bundle or a missing key both give 0, which ends the call with no request.
                val fictionId = bundle?.getLong("fiction_id") ?: 0L
                ALog.d("FictionInfoProvider", "call: fictionId=$fictionId")
                if (fictionId == 0L) return result
                // asInterface wraps the raw binder as a callback proxy. A missing binder gives
                // null, and the observer's safe calls then skip delivery while the request still
                // runs.
                val binder: IFictionInfoCallback? = IFictionInfoCallback.Stub
                    .asInterface(bundle?.getBinder("binder"))
                ISInterfaceProvider.getInterface().getFictionDetail(fictionId)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(FictionDetailCallbackObserver(binder))
            }
        }
        return result
    }

    class FictionDetailCallbackObserver(private val callback: IFictionInfoCallback?) : ResponseObserver<Any?>() {
        override fun onSuccess(t: Any?) {
            handleResponse(t as ISResponse<FictionDetail>)
        }

        fun handleResponse(response: ISResponse<FictionDetail>) {
            ALog.d("FictionInfoProvider", "getFictionDetail onSuccess: ")
            try {
                callback?.onFictionInfoSuccess(response.data)

                // The reward value falls back to 0 when data or its account is missing. The
                // rewarded flag falls back to false when data is missing. A RemoteException from
                // the remote side is only logged.
                callback?.onRewardInfoGet(
                    if (response.data != null && response.data!!.account != null) response.data!!.account!!.bbl else 0,
                    response.data?.isRewarded ?: false
                )
            } catch (e: RemoteException) {
                ALog.e("FictionInfoProvider", "call onSuccess error,", e)
            }
        }

        override fun onFail(exception: NetException) {
            ALog.d("FictionInfoProvider", "getFictionDetail onFail: ")
            try {
                callback?.onGetFictionInfoFailed(exception.code, exception.errorMessage)
            } catch (e: RemoteException) {
                ALog.e("FictionInfoProvider", "call onFailed error,", e)
            }
        }
    }
}

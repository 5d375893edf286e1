/*
 * Handles the "fiction_reward" method. Given a fiction id, a pear count and a callback binder, it
 * sends a reward request and returns an empty Bundle at once. FictionRewardCallbackObserver
 * receives the outcome. On success it publishes a DetailEventBus payload and then reports the
 * count to the IFictionRewardCallback. On failure it passes on the error code and message.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.detail.DetailEventBus
import com.ss.union.model.core.IFictionRewardCallback
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException

object FictionRewardProvider : BundleProvider {
    override fun call(method: String?, bundle: Bundle?): Bundle? {
        ALog.d("FictionInfoProvider", "call: method=$method")
        val result = Bundle()
        if ("fiction_reward" == method) {
            val binder = bundle?.getBinder("binder")
            ALog.d("AppContextProviderImpl", "GAME_TASK_INFO获取任务信息- $binder")
            val fictionId = bundle?.getLong("fiction_id", 0L) ?: 0L
            val count = bundle?.getInt("pear_count", 0) ?: 0
            // Missing keys read as 0, so an absent binder, id or count each skips the request.
            if (binder == null || fictionId == 0L || count == 0) {
                return result
            }
            try {
                val callback = IFictionRewardCallback.Stub
                    .asInterface(binder)
                // The safe calls mean a null request stream sends nothing. Any exception while
                // wrapping the binder or starting the request is logged, not thrown.
                ISInterfaceProvider.getInterface().fictionReward(fictionId, count)
                    ?.compose(RxSchedulers.ioToMain<Any>())
                    ?.subscribe(FictionRewardCallbackObserver(fictionId, count, callback))
            } catch (e: java.lang.Exception) {
                ALog.e("AppContextProviderImpl", "transform client binder proxy :$e")
            }
        }
        return result
    }

    class FictionRewardCallbackObserver(
        private val fictionId: Long,
        private val count: Int,
        private val callback: IFictionRewardCallback,
    ) : ResponseObserver<Any>() {
        override fun onSuccess(t: Any) {
            ALog.d("AppContextProviderImpl", "GAME_TASK_INFO success")
            try {
                DetailEventBus.publish(
                    DetailEventBus.DetailEventPayload(
                        fictionId,
                        count
                    )
                )
                // This shares a try with the publish above, so if the publish fails the callback
                // is never told of the success.
                callback.onFictionRewardSuccess(count)
            } catch (e: Exception) {
                ALog.e("AppContextProviderImpl", e.toString())
            }
        }

        override fun onFail(exception: NetException) {
            ALog.d(
                "AppContextProviderImpl",
                "GAME_TASK_INFO fail " + exception.code + " " + exception.errorMessage
            )
            try {
                // Exceptions from the remote callback are caught and logged here.
                callback.onFictionRewardFailed(
                    exception.code,
                    exception.errorMessage
                )
            } catch (e: java.lang.Exception) {
                ALog.e("AppContextProviderImpl", e.toString())
            }
        }
    }
}

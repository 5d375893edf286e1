/*
 * Prefetches the channel's guide fiction detail during the splash chain, so a later screen can
 * pick it up from a shared LiveData. execute starts the request unless the activity is a
 * RouterActivity or the channel is Momoyu, and it calls runNext without waiting for the network.
 * The companion's fictionCache carries the state: null when nothing was requested, an empty
 * LiveData while the request is pending, and the fiction detail once it succeeds.
 */
package com.ss.union.interactstory.splash

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.router.RouterActivity
import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.BaseSplashTask
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.FictionDetail
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class GuideFictionTask(private val mActivity: BaseActivity) : BaseSplashTask() {

    override fun execute(lastActionResult: ActionResult) {
        if (mActivity !is RouterActivity && !ChannelInfo.isMomoyuChannel()) {
            prefetchFiction()
        }
        runNext()
    }

    companion object {

        /**
         * Shared across all instances through the companion; a failed request leaves it as an
         * empty LiveData rather than null.
         */
        private var fictionCache: MutableLiveData<FictionDetail>? = null

        @JvmStatic
        fun getFictionCache(): MutableLiveData<FictionDetail>? = fictionCache

        fun setFictionCache(fictionCache: MutableLiveData<FictionDetail>?) {
            this.fictionCache = fictionCache
        }

        fun prefetchFiction() {
            // Runs only on a first launch when the channel fiction has not been shown. The first
            // flag is cleared before the id is checked, so even an empty id uses it up and later
            // calls do nothing.
            if (AppContext.getInstance().isFirst &&
                !AppContext.getInstance().isShowChannelFiction) {
                AppContext.getInstance().setFirst(false)
                val fictionId = ISUtils.getChannelFictionId()
                if (isValidFictionId(fictionId)) {
                    setFictionCache(MutableLiveData<FictionDetail>()) // 表示等待网络请求
                    EventUtils.reportClientException("GuideFictionInfo", "request")
                    val isInterface: ISInterface = ISInterfaceProvider.getInterface();
                    isInterface.getFictionDetail(fictionId.toLong())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(FictionDetailCallback())
                }
            }
        }


        private fun isValidFictionId(fictionId: String?): Boolean {
            return !TextUtils.isEmpty(fictionId)
        }

        class FictionDetailCallback : ResponseObserver<ISResponse<FictionDetail>>() {
            override fun onSuccess(t: ISResponse<FictionDetail>) {
                EventUtils.reportClientException("GuideFictionInfo", "success")
                ALog.d(
                    "SplashActivity",
                    "handleChannelPackageJump() launchMainActivity onSuccess"
                )
                // If the cache was replaced or cleared in the meantime, the result goes to the new
                // LiveData or is dropped.
                getFictionCache()?.setValue(t.data)
            }

            override fun onFail(exception: NetException) {
                ALog.d(
                    "SplashActivity",
                    "handleChannelPackageJump() launchMainActivity onFail code =" + exception.code + " msg=" + exception.errorMessage
                )
            }
        }
    }

}

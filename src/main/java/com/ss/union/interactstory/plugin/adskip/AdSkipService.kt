/*
 * Serves a bound interface that another process uses to ask whether an ad-skip icon should show
 * and then to spend an ad coupon for a running game. canShowSkipIcon reads the current user's
 * coupon count into an AdSkipBean. handleSkipAdRequest checks the package against
 * PluginFictionsManager before calling consumeAdCoupon on the network interface. Results return
 * through the caller's callbacks, and sendSkipResult only logs a RemoteException so a failed
 * delivery does not propagate. When the network request completes, the coupon count in AppContext
 * may be updated, and a coupon-change broadcast follows.
 */
package com.ss.union.interactstory.plugin.adskip

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.ss.union.interactstory.plugin.adskip.SkipCallback
import com.bd.ad.mira.aidl.SkipIconCallback
import com.bd.ad.mira.aidl.SkipResultCallback
import com.bd.ad.mira.floating.model.AdSkipBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.CouponsModel
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class AdSkipService : Service() {

    /**
     * The binder object that onBind hands out. Both methods return early when the callback is
     * null, since there would be nowhere to send a result.
     */
    private val skipCallback: SkipCallback.Stub = object : SkipCallback.Stub() {

        override fun canShowSkipIcon(packageName: String?, iconCallback: SkipIconCallback?) {
            if (PatchProxy.proxy(arrayOf<Any?>(packageName, iconCallback), this, patchRedirect, false, 8466).isSupported) return
            LevelLogger.info("AdSkipService", "call canShowSkipIcon")
            if (iconCallback == null) return
            if (packageName.isNullOrEmpty()) return
            LevelLogger.info("AdSkipService", "actual call canShowSkipIcon")
            val appContext = AppContext.getInstance()
            val user = appContext.currentUser
            // A missing user becomes -1 so the bean can tell logged out apart from having no
            // coupons. With no user, hasLogin is false and skipping is off. With 0 coupons,
            // hasLogin is true but needAutoShow and enableSkip are false. With 3 coupons, all
            // flags are true and singleSkipCount is 3.
            val couponCount = if (user == null) -1 else user.coupons
            ALog.i("AdSkipService", "canShowSkipIcon:当前免广告券数量=$couponCount")
            val bean = AdSkipBean()

            bean.apply {
                needAutoShow = couponCount > 0
                enableSkip = couponCount > 0
                singleSkipCount =  couponCount
                hasLogin = couponCount >= 0
            }

            // A failed delivery to the remote side is only logged, and the method returns normally
            // either way.
            try {
                iconCallback.onResult(bean)
            } catch (e: RemoteException) {
                ALog.e("AdSkipService", "canShowSkipIcon,error", e)
            }
        }

        // Rejects the request through sendSkipResult with the default code and message when the
        // bundle has no packageName or PluginFictionsManager has no entry for it. In both cases no
        // coupon request is sent.
        override fun handleSkipAdRequest(bundle: Bundle, callback: SkipResultCallback?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bundle, callback), this, patchRedirect, false, 8467).isSupported) return
            if (callback == null) return
            val packageName = bundle.getString("packageName")
            if (packageName.isNullOrEmpty()) {
                LevelLogger.error("AdSkipService", "package name is null !")
                sendSkipResult(callback, false)
                return
            }
            if (PluginFictionsManager.findByPackageName(packageName) == null) {
                LevelLogger.error("AdSkipService", "数据出错!正在运行的游戏从缓存中读不到信息!")
                sendSkipResult(callback, false)
                return
            }

            // The request is composed with RxSchedulers.rxUISchedulers(), and the captured
            // callback is answered from onFail or onSuccess below.
            ISInterfaceProvider.getInterface()
                    .consumeAdCoupon().compose(RxSchedulers.rxUISchedulers())
                    .subscribe(object : ResponseObserver<ISResponse<CouponsModel>>() {

                        // The caller receives the server's code and errorMessage, while the toast
                        // shows exception.message.
                        override fun onFail(exception: NetException) {
                            if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 8465).isSupported) return
                            LevelLogger.error("AdSkipService", "消耗广告券失败:code=${exception.code},msg=${exception.errorMessage}")
                            ToastUtils.show(AppContextHolder.getApplication(), exception.message)
                            sendSkipResult(callback, false, exception.code, exception.errorMessage)
                            // error code 13 resets the local coupon count to zero
                            if (exception.code == 13) {
                                AppContext.getInstance().updateCoupons(0)
                                // The broadcast is sent after the stored count changes, so
                                // receivers see the reset value.
                                ISUtils.sendCouponChangeBroadcast(AppContextHolder.getApplication())
                            }
                        }

                        override fun onSuccess(t: ISResponse<CouponsModel>) {
                            onConsumeSuccess(t)
                        }

                        private fun onConsumeSuccess(t: ISResponse<CouponsModel>) {
                            if (PatchProxy.proxy(arrayOf<Any?>(t), this, patchRedirect, false, 8464).isSupported) return
                            // A response without data is treated as zero remaining coupons. For
                            // example, data = null gives newCoupons = 0, which is then written to
                            // AppContext.
                            val newCoupons = t.data?.adCoupons ?: 0
                            LevelLogger.debug("AdSkipService", "消耗广告券成功,最新的广告券数量:$newCoupons")
                            // The remote caller is answered before the toast and the local coupon
                            // update run.
                            sendSkipResult(callback, true)
                            ToastUtils.show(AppContextHolder.getApplication(), R.string.is_tips_ad_skip_success)
                            AppContext.getInstance().updateCoupons(newCoupons)
                            ISUtils.sendCouponChangeBroadcast(AppContextHolder.getApplication())
                        }
                    })
        }

    }

    /**
     * Only logs and defers to Service's default start behaviour; the skip work arrives through the
     * bound binder instead.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intent, flags, startId), this, patchRedirect, false, 8471)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Int
        LevelLogger.info("AdSkipService", "服务启动成功:")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Every bind returns the same skipCallback instance, regardless of the intent.
     */
    override fun onBind(intent: Intent): IBinder? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(intent), this, patchRedirect, false, 8470)
        if (patchProxyResult.isSupported) return patchProxyResult.result as IBinder?
        LevelLogger.info("AdSkipService", "服务被绑定")
        return skipCallback
    }

    /**
     * Maps isSuccess to onSuccess or to onFail(code, message). The defaults for code and message
     * let early rejections pass only the flag. For PatchProxy, the flag is boxed as a Byte of 1 or
     * 0.
     */
    private fun sendSkipResult(callback: SkipResultCallback, isSuccess: Boolean, code: Int = 0, message: String = "") {
        if (PatchProxy.proxy(arrayOf<Any?>(callback, (if (isSuccess) 1 else 0).toByte(), code, message), this, patchRedirect, false, 8468).isSupported) return
        try {
            if (isSuccess) {
                callback.onSuccess()
            } else {
                callback.onFail(code, message)
            }
        } catch (e: RemoteException) {
            ALog.e("AdSkipService", "发送跳过广告结果时发生异常(isSuccess=$isSuccess)", e)
        }
    }


    /**
     * Holds the redirect that every PatchProxy call in this service and its nested objects
     * receives; it starts null.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}

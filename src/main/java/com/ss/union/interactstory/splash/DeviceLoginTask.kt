/*
 * Tries to give the app a logged-in user during the splash flow. With no current user it performs
 * a device login; otherwise it hands the existing user to loginByDevice and only logs the outcome.
 * Without a device id yet, it waits for device-registration callbacks and, on the Momoyu channel,
 * also posts itself as a delayed fallback. Registration callbacks, the direct path and that
 * fallback all go through claimLogin, so only the first of them starts a login. On Momoyu, a
 * failed device login or the timeout leads to the splash login page.
 */
package com.ss.union.interactstory.splash

import android.text.TextUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.AppLog
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.BaseSplashTask
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.login.LoginManager
import com.ss.union.model.User
import com.ss.union.user.login.LoginCallback
import com.ss.union.user.login.UserLoginManager
import com.ss.union.user.callback.UserCallback

class DeviceLoginTask(private val mActivity: BaseActivity) : BaseSplashTask(), Runnable {

    /**
     * Set by the first claimLogin caller and never cleared, so an instance starts at most one
     * login.
     */
    private var mLoginStarted = false
    private var mDeviceListener: DeviceRegisterManager.OnDeviceRegisterListener? = null

    override fun execute(lastActionResult: ActionResult) {
        val appContext = AppContext.getInstance()
        val user = appContext.currentUser
        if (user == null) {
            ALog.i("SplashActivity", "checkPrivateAllow:user=null")
            checkDeviceId()
            // Only the Momoyu channel holds the chain until a login completes; other channels call
            // runNext while the login is still running.
            if (!ChannelInfo.isMomoyuChannel()) {
                runNext()
            }
        } else {
            ALog.i("SplashActivity", "checkPrivateAllow(), user != null")
            fetchOhayooUserInfo(user)
            runNext()
        }
    }

    private fun checkDeviceId() {
        if (isDeviceIdValid()) {
            ALog.i("SplashActivity", "deviceLoginCheck 设备id有效")
            deviceLogin()
        } else {
            ALog.i("SplashActivity", "deviceLoginCheck 设备id无效")
            // Both callbacks may fire; claimLogin lets only the first reach the login request.
            val listener = object : DeviceRegisterManager.OnDeviceRegisterListener {
                override fun onDeviceRegistrationInfoChanged(did: String, iid: String) {
                    ALog.d("SplashActivity", "deviceLoginCheck() onDeviceRegistrationInfoChanged=$did")
                    deviceLogin()
                }

                override fun onRemoteConfigUpdate(isLocalTest: Boolean, dynamicUpdated: Boolean) {
                    ALog.d("SplashActivity", "deviceLoginCheck() onRemoteConfigUpdate=$isLocalTest")
                }

                override fun onDidLoadLocally(hasDeviceConfig: Boolean) {
                    ALog.d("SplashActivity", "deviceLoginCheck() onDidLoadLocally=$hasDeviceConfig")
                    if (hasDeviceConfig) {
                        deviceLogin()
                    }
                }
            }
            ALog.d("SplashActivity", "DeviceRegisterManager register listener")
            mDeviceListener = listener
            DeviceRegisterManager.addOnDeviceRegisterListener(listener)
            // 2000 * 5L is 10,000 ms; if no callback has claimed the login by then, run() opens
            // the splash login. A valid id posts no timeout.
            if (ChannelInfo.isMomoyuChannel()) {
                // 超时仍未完成设备登录时转为登录页登录
                ThreadUtils.postDelayed(this, 2000 * 5L)
            }
        }
    }


    private fun isDeviceIdValid(): Boolean {
        val deviceId = AppLog.getDeviceId()
        ALog.d("SplashActivity", "isDeviceIdValidate() deviceId=$deviceId")
        return !TextUtils.isEmpty(deviceId)
    }


    /**
     * Synchronized because registration callbacks and the delayed Runnable can race: the first
     * caller gets true and unregisters the listener, and every later one gets false.
     */
    @Synchronized
    private fun claimLogin(): Boolean {
        if (mLoginStarted) return false
        mLoginStarted = true
        mDeviceListener?.let { DeviceRegisterManager.removeOnDeviceRegisterListener(it) }
        mDeviceListener = null
        return true
    }

    private fun deviceLogin() {
        if (!claimLogin()) return
        if (ChannelInfo.isMomoyuChannel()) {
            ThreadUtils.removeCallbacks(this)
        }
        ALog.d("SplashActivity", "进行设备登录")
        LoginManager.getInstance().deviceLoginWithCallback(object : LoginCallback {
            override fun onSuccess(user: User) {
                ALog.d("SplashActivity", "设备登录成功，用户性向:" + user.category)
                // Other channels already called runNext in execute, so only Momoyu continues here.
                if (ChannelInfo.isMomoyuChannel()) {
                    this@DeviceLoginTask.runNext()
                }
            }

            override fun onError(code: Int, message: String?) {
                ALog.d("SplashActivity", "设备登录失败,code=" + code + ",msg=" + (message ?: "未知错误"))
                // On Momoyu a failed device login falls back to the splash login page; elsewhere
                // the failure is only logged.
                if (ChannelInfo.isMomoyuChannel()) {
                    loginWithSplashUser()
                }
            }

            override fun onErrorWithDetail(code: Int, message: String?, detail: String?) {
                super.onErrorWithDetail(code, message, detail)
            }
        })
    }

    /**
     * Reopens the splash login on every cancel, so on Momoyu the chain moves on only after a
     * successful login, 300 ms later.
     */
    private fun loginWithSplashUser() {
        ThreadUtils.removeCallbacks(this)
        UserLoginManager.getInstance()
            .loginWithCallback(mActivity, "splash", object : UserCallback {
                override fun onSuccess(user: User?) {
                    ThreadUtils.postDelayed(Runnable {
                        runNext()
                    }, 300)
                }

                override fun onCancel() {
                    loginWithSplashUser()
                }
            })
    }

    /**
     * UserInfoCallback only logs the outcome; execute calls runNext without waiting for it.
     */
    private fun fetchOhayooUserInfo(user: User) {
        ALog.d("SplashActivity", "getOhayooUserInfo()")
        LoginManager.getInstance().loginByDevice(user, UserInfoCallback())
    }

    class UserInfoCallback : LoginCallback {

        override fun onSuccess(user: User) {
            ALog.d("SplashActivity", "getOhayooUserInfo(), onSuccess")
        }

        override fun onError(code: Int, message: String?) {
            ALog.d("SplashActivity", "getOhayooUserInfo(), onFail:$code,:$message")
        }

        override fun onErrorWithDetail(code: Int, message: String?, detail: String?) {
            super.onErrorWithDetail(code, message, detail)
        }
    }

    /**
     * The timeout path: it returns if a login was already claimed, otherwise it drops the
     * registration listener and opens the splash login.
     */
    override fun run() {
        if (!claimLogin()) return
        loginWithSplashUser()
    }
}

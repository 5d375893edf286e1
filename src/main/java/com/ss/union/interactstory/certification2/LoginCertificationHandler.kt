/*
 * Chain link that makes sure a user is logged in. With a user it hands on unchanged; without one
 * it starts login through LoginManager, using this link's source. After a successful login the
 * login mode is applied. The flow then ends with InteractStateException when forceCertify is set,
 * or continues with the new user and a null model. Cancelling the login also ends the flow with a
 * failure.
 */
package com.ss.union.interactstory.certification2

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.error.InteractStateException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel
import com.ss.union.user.login.LoginManager
import com.ss.union.user.callback.UserCallback

/**
 * 未登录时先登录，再继续实名认证流程.
 */
class LoginCertificationHandler(
    private val forceCertify: Boolean,
    private val context: Context
) : BaseCertificationHandler() {

    companion object {
        @JvmField
        var quickRedirect9: ChangeQuickRedirect? = null
    }


    override fun proceed(user: User?, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(user, model), this, quickRedirect9, false, 851)
            .run { if (isSupported) return }

        // Only a null user starts a login; certification state is left to the later links.
        if (user == null) {
            // 未登录，先登录
            loginAndCheck()
        } else {
            listener.proceed(user, model)
        }

    }

    private fun loginAndCheck() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect9, false, 853).run {
            if (isSupported) return
        }
        // 登录
        val manager: LoginManager = LoginManager.getInstance()
        manager.loginWithCallback(
            context, source,
            object : UserCallback {

                var quickRedirect: ChangeQuickRedirect? = null

                override fun onSuccess(user: User) {
                    PatchProxy.proxy(arrayOf(user), this, quickRedirect, false, 848).run {
                        if (isSupported) return
                    }
                    CertificationManager.applyLoginMode(user)
                    // forceCertify reports failure even after a successful login, so no later link
                    // runs in this pass.
                    if (forceCertify) {
                        listener.onFailed(InteractStateException(), model)
                    } else {
                        // The model is dropped. A CertificationDialogPresenter that follows would
                        // see a null model and, unless skipDialog is set, hand on without showing
                        // the notice.
                        listener.proceed(user, null)
                    }
                }

                override fun onCancel() {
                    PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 849).run {
                        if (isSupported) return
                    }
                    listener.onFailed(InteractStateException(), model)
                }
            }
        )
    }

}

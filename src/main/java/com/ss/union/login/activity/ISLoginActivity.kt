/*
 * Shows the login screen and reacts to the login result held in the shared LoginViewModel. The
 * view model lives in the activity's ViewModelStore and is built from the intent's "source" extra,
 * so fragments that use the same store get the same instance. onCreate records the show event and
 * then observes navigateBack: true shows a success toast and finishes, and false shows a toast for
 * the stored failure and clears it.
 */
package com.ss.union.login.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import com.ss.union.base.BaseActivity
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.core.intent.IntentParams
import com.ss.union.login.LoginManager
import com.ss.union.login.LoginViewModel
import com.ss.union.login.R
import com.ss.union.login.viewmodel.LoginViewModelFactory
import com.ss.union.login.tracking.LoginTracker

class ISLoginActivity : BaseActivity() {
    private val mViewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        storeProducer = ViewModelStoreSupplier(this),
        factoryProducer = {
            LoginViewModelFactory(
                IntentParams.getStringParam(
                    intent,
                    "source",
                    ""
                ) ?: ""
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.is_activity_login)
        val source = IntentParams.getStringParam(intent, "source", "")
        LoginTracker.trackLoginShow(false, "POP", source?: "")
        mViewModel.navigateBack.observe(this) {
            if (it == true) {
                // 登录成功
                ToastUtils.show(R.string.is_login_suc)
                finish()
            } else {
                // 登录失败
                val result = mViewModel.failResult
                // Message and code are joined with no separator, so a failure with a null msg and
                // code -404 shows "发生未知错误,请稍后重试-404".
                result?.let { ToastUtils.show((result.msg?: "发生未知错误,请稍后重试") + result.code) }
                // Cleared so that if navigateBack delivers false again to a new observer, let
                // finds null and no second toast appears.
                mViewModel.failResult = null
            }
        }
    }

    override fun onBackPressed() {
        // While isMomoyuChannel() is true, the back press is ignored and the screen stays open.
        if (!ChannelInfo.isMomoyuChannel()) super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, including right after the success path above.
        LoginManager.getInstance().clearUser()
    }

    private class ViewModelStoreSupplier(val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
}

/*
 * Base class for login fragments that gives them the activity-scoped LoginViewModel, SMS-code
 * requests and the account checks after login. accountApi is set in onCreate and must be set
 * before requestSmsCode is called. SMS responses reach the caller's callback only while the view
 * exists, and the bind-check subscription ends at DESTROY_VIEW. UserCheckCallback decides what
 * user is stored, and resolveErrorMessage turns response data or an error code into text to show.
 */
package com.ss.union.login.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.account.a.a.b_2
import com.bytedance.sdk.account.a.a.d_2
import com.bytedance.sdk.account.a.e
import com.bytedance.sdk.account.e.a.f
import com.bytedance.sdk.account.e.b.a.c_2
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.login.LoginManager
import com.ss.union.login.LoginViewModel
import com.ss.union.login.R
import com.ss.union.login.viewmodel.LoginViewModelFactory
import com.ss.union.model.User
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginCallback
import com.ss.union.user.net.AccountApi
import com.trello.rxlifecycle3.android.FragmentEvent

abstract class BaseLoginFragment : BaseFragment() {

    companion object {}

    lateinit var accountApi: e

    /**
     * The store comes from the host activity, so every fragment shares one instance with the
     * activity. The factory only runs if no instance exists yet, so whichever creates it first
     * supplies the source.
     */
    val loginViewModel: LoginViewModel by createViewModelLazy(
        viewModelClass = LoginViewModel::class,
        storeProducer = FragmentViewModelStoreSupplier(this),
        factoryProducer = {
            LoginViewModelFactory(
                activity?.intent?.getStringExtra(
                    "source"
                ) ?: ""
            )
        }
    )

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountApi = com.bytedance.sdk.account.c.d_2.b(requireActivity().applicationContext)
    }

    fun requestSmsCode(
        type: Int,
        mobile: String,
        callback: c_2
    ) {
        // e is routed into d through a cast. d and a pass the response on only while
        // isViewCreated() is true, and otherwise it is dropped.
        accountApi.a(mobile, type, object : c_2() {
            override fun e(response: b_2?) {
                d(response as d_2<f>?)
            }

            override fun d(response: d_2<f>?) {
                if (isViewCreated()) {
                    callback.d(response)
                }
            }

            override fun a(response: d_2<f>?, errorCode: Int) {
                if (isViewCreated()) {
                    callback.a(response, errorCode)
                }
            }
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun checkUserStatus(checkUser: User, callback: LoginCallback) {
        // Results are observed on the schedulers from RxSchedulers, and the subscription is
        // disposed at DESTROY_VIEW, so no callback fires after that.
        AccountApi.triggerBind()
            .compose(RxSchedulers.applySchedulers())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(UserCheckCallback(checkUser, callback))
    }

    fun loginWithDevice(user: User, callback: LoginCallback) {
        val delegatingCallback = DelegatingUserCallback(callback)
        LoginManager.getInstance().loginByDevice(user, delegatingCallback)
    }



    private class UserCheckCallback(private val user: User, private val callback: LoginCallback) :
        ResponseObserver<ISResponse<User>>() {
        override fun onSuccess(response: ISResponse<User>) {
            val user = response.data
            // The returned user takes accountType and isNewUser from the user passed to
            // checkUserStatus.
            user?.accountType = this.user.accountType
            user?.isNewUser = this.user.isNewUser
            AppContext.getInstance().setCurrentUser(user)
            Logger.d(LoginManager.TAG, "deviceLogin suc: ${user?.nickname}")
            callback.onSuccess(user)
        }

        override fun onFail(exception: NetException) {
            // Only code 4 is reported as an error. Any other failure stores the original user and
            // reports success.
            if (exception.code == 4) {
                callback.onError(exception.code, exception.errorMessage)
            } else {
                AppContext.getInstance().setCurrentUser(user)
                callback.onSuccess(user)
            }
        }

    }

    private class DelegatingUserCallback(private val callback: LoginCallback) :
        LoginCallback {
        override fun onSuccess(user: User) {
            callback.onSuccess(user)
        }

        override fun onError(code: Int, errMsg: String?) {
            callback.onError(code, errMsg)
        }

    }

    private class FragmentViewModelStoreSupplier(val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    fun <T : com.bytedance.sdk.account.e.a.c_2> resolveErrorMessage(response: d_2<T>?, errorCode: Int): String {
        // Only -1005 gives a fixed network message. For example, 1050, 1203 and 42 all read the
        // response.
        val errorMessage: String = if (errorCode in 1001..1078) {
            extractErrorMessage(response)
        } else if (errorCode in 1201..1207) {
            extractErrorMessage(response)
        } else if (errorCode == -1005) {
            getString(R.string.is_network_unavailable)
        } else {
            extractErrorMessage(response)
        }

        return errorMessage
    }

    private fun extractErrorMessage(response: d_2<out com.bytedance.sdk.account.e.a.c_2>?): String {
        // Prefers f, then g, then the fixed fallback text.
        var message = response?.f
        if (message == null) {
            message = response?.g
        }
        return message ?: "服务异常，请稍后再试"
    }
}

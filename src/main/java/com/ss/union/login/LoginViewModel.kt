package com.ss.union.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ss.union.model.User

/**
 * 登录页面的ViewModel。
 */
class LoginViewModel(val source: String) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    var user: User? = null
    var failResult: FailResult? = null

    var maxAttempts = 3 * 8
    val loginSucceeded = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>(false)

    val navigateBack = MutableLiveData<Boolean>()  // true = 登录成功需要退出页面，false = 登录失败需要提示
    val requestInProgress = MutableLiveData<Boolean>()  // true 表示有进行中的请求

    // Agreement check box, two-way bound by FragmentLoginOptionBinding; checking it hides the tip.
    val loading = MutableLiveData<Boolean>(false)
    val isAgreementChecked: Boolean get() = loading.value ?: false
    val hideTipState: LiveData<Boolean> = Transformations.map(loading) { it == true }

    // Phone and SMS steps: the number sent, the number as shown, the send state and the code type.
    val phoneLiveData = MutableLiveData<String>()
    val phoneInputLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val clearLiveData = MutableLiveData<Boolean>()
    var loginType = 24

    init {
        Log.e("LoginViewModel", " source:$source ")
    }


    fun loginWithUser(user: User) {
        if (user.isValid) {
            LoginManager.getInstance().updateUser(user)
            navigateBack.value = true
        } else {
            onLoginFailed(-404, "登录失败，请稍后重试")
        }
        this.requestInProgress.value = false
    }

    fun onLoginFailed(code: Int, msg: String?) {
        this.requestInProgress.value = false
        failResult = FailResult(code, msg)
        // 通知 activity code and msg
        navigateBack.value = false
    }

    fun isLoadingState(): Boolean {
        return isLoading.value ?: false
    }

    data class FailResult(val code: Int, val msg: String?)

}

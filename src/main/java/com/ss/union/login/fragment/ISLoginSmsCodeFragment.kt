/*
 * Runs the SMS-code step of phone sign-in. It shows the number the code was sent to, runs a
 * 60-second resend countdown, and submits the code as soon as all four digits are typed. UI state
 * flows through two LiveData flags on this fragment's own LoginStatusViewModel, watched by
 * observers set up in onViewCreated: loading true shows the error label with the current message,
 * and succeeded true shows the loading dialog while false dismisses it. smsLogin picks quickLogin
 * or bindSms by loginType. Both hand a built User to the inherited loginViewModel, and on request
 * failure both show the error and open the deletion-review dialog.
 */
package com.ss.union.login.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.bytedance.sdk.account.e.a.f
import com.ss.android.account.BDAccountUserEntity
import com.ss.union.core.ToastUtils
import com.ss.union.core.logging.LevelLogger
import com.ss.union.login.LoginManager
import com.ss.union.login.R
import com.ss.union.login.binding.LoginSmsInputBinding
import com.ss.union.login.tracking.LoginTracker
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.login.view.VerifyCodeEditText
import com.ss.union.login.viewmodel.LoginStatusViewModel
import com.ss.union.model.User
import com.ss.union.net.RxSchedulers
import com.ss.union.user.login.LoginCallback
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.DialogUtils
import com.ss.union.widget.util.WindowUtils
import com.trello.rxlifecycle3.android.FragmentEvent

import java.util.concurrent.TimeUnit

/**
 * 短信验证码界面，
 */
class ISLoginSmsCodeFragment : BaseLoginFragment() {
    companion object

    /**
     * Assigned in onCreateView, so it can only be used between onCreateView and onDestroyView.
     */
    private lateinit var binding: LoginSmsInputBinding
    /**
     * Created on first use by showLoadingDialog and reused for every later show, so the fragment
     * holds at most one dialog instance.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Scoped to this fragment, unlike the inherited loginViewModel that holds the phone number,
     * loginType and source. The request callbacks change the error label and loading dialog only
     * through its loading and succeeded flags.
     */
    val viewModel: LoginStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginSmsInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint is filled from phoneInputLiveData, while the send and submit requests read
        // phoneLiveData.
        binding.hintText.text = getString(R.string.is_login_sms_code_send_new, loginViewModel.phoneInputLiveData.value)
        
        // 显示错误信息
        viewModel.loading.observe(viewLifecycleOwner, { isShowError ->
            if (isShowError) {
                binding.errorText.visibility = View.VISIBLE
                // The message is read at the moment loading turns true, so callers must set
                // message first; each error path in this fragment does it in that order.
                binding.errorText.text = viewModel.message.value
            } else {
                binding.errorText.visibility = View.GONE
            }
        })

        viewModel.succeeded.observe(viewLifecycleOwner, { isSucceeded ->
            if (isSucceeded) {
                // Set true by smsLogin and quickLogin before a request; set false by cancelLoading
                // and by the deletion-dialog handlers.
                showLoadingDialog()
            } else {
                // 隐藏加载
                DialogUtils.dismissDialog(requireActivity(), loadingDialog)
            }
        })

        // 初始化验证码输入框
        setupVerifyCodeInput()

        // 设置点击事件
        setupClickListeners()

        // 开始重新发送倒计时
        startResendCountdown()
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // BackClickListener is a stateless object, so a single instance serves every fragment.
        binding.backButton.setOnClickListener(BackClickListener)

        // 重新发送按钮点击事件
        binding.resendText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Returns early when WindowUtils.isFastTap() is true, which skips both the
                // tracking and the resend.
                if (WindowUtils.isFastTap()) {
                    return
                }
                // loginType 24 is tracked as a login resend and any other value as a register
                // resend; smsLogin uses the same split to choose quickLogin or bindSms.
                if (loginViewModel.loginType == 24) {
                    LoginTracker.trackLoginVerifyCodeAgain()
                } else {
                    LoginTracker.trackRegisterVerifyCodeAgain()
                }
                // During a countdown the label is not clickable, so this handler runs only after
                // the previous countdown has completed.
                sendSmsCode()
            }
        })
    }

    /**
     * 发送验证码
     */
    private fun sendSmsCode() {
        val loginMode = loginViewModel.loginType
        // A missing phone number is sent as an empty string rather than null.
        val mobile = loginViewModel.phoneLiveData.value ?: ""

        requestSmsCode(loginMode, mobile, object : com.bytedance.sdk.account.e.b.a.c_2() {
            override fun d(response: com.bytedance.sdk.account.a.a.d_2<f>?) {
                // Hides the error label and starts a fresh countdown, which disables the resend
                // label again.
                viewModel.loading.value = false
                startResendCountdown()
            }

            override fun a(res: com.bytedance.sdk.account.a.a.d_2<f>?, resultCode: Int) {
                // Tracks the failure, then sets message before raising loading so the observer
                // shows the new text. The countdown is not restarted, so the label stays
                // clickable.
                LoginTracker.trackLoginVerifyCodeFail("fail",resultCode)
                viewModel.message.value = resolveErrorMessage(res, resultCode)
                viewModel.loading.value = true
            }

        })
    }

    /**
     * 重新发送倒计时
     */
    private fun startResendCountdown() {
        // Ticks at once and then every second. The mapper turns tick n into 60 - n, and take(61)
        // stops after tick 60, so the label shows 60, 59, … 0 and then completes. bindUntilEvent
        // ends the subscription at DESTROY_VIEW.
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .map(CountdownMapper(60))
            .take(61)
            .doOnSubscribe(object : io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
                override fun accept(disposable: io.reactivex.disposables.Disposable) {
                    // 禁用
                    binding.resendText.text = resources.getString(R.string.is_login_sms_re_send_count_new, 60)
                    // Runs at subscription, before the first tick reaches the subscriber, which
                    // greys the label right away.
                    binding.resendText.setTextColor(resources.getColor(R.color.is_main_black_light_color))
                    // This works only because it runs after setOnClickListener, which makes the
                    // view clickable again. That is why onViewCreated calls setupClickListeners
                    // before startResendCountdown.
                    binding.resendText.isClickable = false
                }
            })
            .doOnComplete(object : io.reactivex.functions.Action {
                override fun run() {
                    // 启用
                    binding.resendText.text = resources.getString(R.string.is_login_sms_re_send_new)
                    // Runs once all 61 values have been shown; it restores the link colour and
                    // re-enables the resend label.
                    binding.resendText.setTextColor(resources.getColor(R.color.is_hyperlink_color))
                    binding.resendText.isClickable = true
                }
            })
            .subscribe(object : io.reactivex.functions.Consumer<Int> {
                override fun accept(second: Int) {
                    // Each tick rewrites the label with the remaining seconds, for example 45 on
                    // the sixteenth value.
                    binding.resendText.text = resources.getString(R.string.is_login_sms_re_send_count_new, second)
                }
            })
    }

    /**
     * 倒计时
     */
    private class CountdownMapper(private val totalSeconds: Int) : io.reactivex.functions.Function<Long, Int> {
        override fun apply(aLong: Long): Int {
            // Turns elapsed ticks into remaining seconds. The tick count passed in stays between 0
            // and 60 because take(61) cancels the interval after that, so toInt never truncates.
            return totalSeconds - aLong.toInt()
        }
    }

    /**
     * 返回按钮点击事件
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Looks up the nav controller from the clicked view, so the listener needs no
            // reference to the fragment.
            Navigation.findNavController(v).navigateUp()
        }
    }

    /**
     * 开启验证码输入
     */
    private fun setupVerifyCodeInput() {
        // Removes any code left from earlier input before the new config is applied.
        binding.codeInput.clear()
        // codeLength(4) sets how many characters the code holds; the finish listener below is
        // attached to the same view.
        binding.codeInput.applyConfig(VerifyCodeEditText.Builder()
            .showCursor(true)
            .showUnderline(true)
            .cursorColor(resources.getColor(R.color.is_main_yellow_color))
            .textSize(20)
            .textColor(resources.getColor(R.color.is_main_black_color))
            .underlineNormalColor(resources.getColor(R.color.is_ranking_line_color))
            .underlineFilledColor(resources.getColor(R.color.is_main_black_color))
            .itemSpacing(11)
            .codeLength(4)
            .inputType(0)
            .underlineHeight(2)
            .underlineFocusColor(resources.getColor(R.color.is_main_yellow_color)))

        // Submission starts automatically once the code is complete; there is no separate submit
        // action.
        binding.codeInput.setOnTextFinishListener(VerifyCodeEditText.OnTextFinishListener { code ->
            smsLogin(code)
        })
        // Focuses the input so typing can start without a tap.
        binding.codeInput.requestFocus()
    }

    /**
     * 手机号登陆，走登陆流程
     */
    private fun smsLogin(code: String) {
        Log.e("ISLoginSmsCodeFragment", "smsLogin")
        // Hides the keyboard, clears any earlier error and shows the loading dialog before
        // branching, so both request paths start from the same UI state.
        KeyboardUtils.hideKeyboardForView(
            requireActivity(),
            binding.codeInput
        )
        viewModel.loading.value = false
        viewModel.succeeded.value = true
        if (loginViewModel.loginType == 24) {
            LoginTracker.trackLoginPhone(false,loginViewModel.source)
            quickLogin(code)
        } else {
            LoginTracker.trackRegisterPhone(loginViewModel.source)
            bindSms(code)
        }
    }

    /**
     * 短信绑定
     */
    private fun bindSms(code: String) {
        accountApi.a(loginViewModel.phoneLiveData.value, code, null, 0, object : com.bytedance.sdk.account.e.b.a.a_2() {
            override fun d(res: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.a_2>?) {
                LevelLogger.error("ISLoginSmsCodeFragment", "bindSms() invoke success ")
                // If the response, its user entity or the result of buildUser is null, the elvis
                // fallbacks call cancelLoading so the dialog does not stay up.
                res?.j?.g?.let {
                    val user = LoginManager.buildUser(it as BDAccountUserEntity, 2);
                    user?.let {
                        // The built user passes through checkUserStatus, and only that callback's
                        // onSuccess hands a user to loginViewModel.loginWithUser.
                        checkUserStatus(it, object : LoginCallback {
                            override fun onSuccess(user: User?) {
                                cancelLoading()
                                user?.let {
                                    LevelLogger.error("ISLoginSmsCodeFragment", "bindSms()->bindTrigger()" + "- invoke success ")
                                    LoginTracker.trackLoginSuccess(false, false, user.isNewUser, loginViewModel.source, "resister")
                                    loginViewModel.loginWithUser(user)
                                }
                            }

                            override fun onError(error: Int, message: String?) {
                                if ( ! isViewCreated() ) return
                                cancelLoading()
                                LevelLogger.error("ISLoginSmsCodeFragment", "bindSms()->bindTrigger()" + "- invoke onFail error=" + error + " and errMsg=" + (message ?: "错误信息为空"))
                                LoginTracker.trackLoginPhoneFail(error)
                                // The error message from the callback is shown to the user as
                                // given, and it may be null.
                                com.bytedance.common.utility.o.a(requireActivity().applicationContext, message)
                            }
                        })
                    } ?: cancelLoading()
                } ?: cancelLoading()
                // Tracked whether or not a user entity was present in the response.
                LoginTracker.trackRegisterSuccess(false,loginViewModel.source)
            }

            override fun a(res: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.a_2>?, error: Int) {
                // Skips all UI work once the view is gone, which includes clearing loading.
                if ( ! isViewCreated() ) return
                cancelLoading()
                viewModel.message.value = resolveErrorMessage(res, error)
                viewModel.loading.value = true
                LoginTracker.trackRegisterPhoneFail(error)
                // A missing response detail falls back to an empty string; it is passed with the
                // error code to the deletion-review dialog.
                abandonDeletion(res?.j?.n ?: "", error)
            }
        } )
    }

    /**
     * 快速登录
     */
    private fun quickLogin(code: String) {
        // 显示加载状态
        viewModel.succeeded.value = true
        accountApi.a(loginViewModel.phoneLiveData.value, code, null, object : com.bytedance.sdk.account.e.b.a.b_2() {
            override fun d(res: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.e>?) {
                if ( ! isViewCreated() ) return
                LevelLogger.error("ISLoginSmsCodeFragment", "quickLogin() invoke success ")
                // Reads the entity from a different response field than bindSms does, and passes
                // the user to loginWithDevice instead of checkUserStatus. The same null fallbacks
                // end loading.
                res?.j?.e?.let {
                    val user = LoginManager.buildUser(it as BDAccountUserEntity, 2)
                    user?.let {
                        loginWithDevice(it, object : LoginCallback {
                            override fun onSuccess(user: User?) {
                                if ( ! isViewCreated() ) return
                                cancelLoading()
                                user?.let {
                                    LevelLogger.error("ISLoginSmsCodeFragment", "quickLogin()->getUserInfo()" + "- invoke success ")
                                    // Tracked with the "login" label, where bindSms uses
                                    // "resister".
                                    LoginTracker.trackLoginSuccess(false, false, user.isNewUser, loginViewModel.source, "login")
                                    loginViewModel.loginWithUser(user)
                                }
                            }

                            override fun onError(error: Int, message: String?) {
                                if ( ! isViewCreated() ) return
                                cancelLoading()
                                LevelLogger.error("ISLoginSmsCodeFragment", "quickLogin()->getUserInfo()" + "- invoke onFail error=" + error + " and errMsg=" + (message ?: "错误信息为空"))
                                LoginTracker.trackLoginPhoneFail(error)
                                com.bytedance.common.utility.o.a(requireActivity().applicationContext, message)
                            }
                        })
                    } ?: cancelLoading()
                } ?: cancelLoading()
            }

            override fun a(res: com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.e>?, error: Int) {
                if ( ! isViewCreated() ) return
                cancelLoading()
                viewModel.message.value = resolveErrorMessage(res, error)
                viewModel.loading.value = true
                LoginTracker.trackLoginPhoneFail(error)
                // Same failure handling as bindSms: clear loading, show the message, track the
                // error and open the deletion-review dialog.
                abandonDeletion(res?.j?.n ?: "", error)
            }
        })
    }

    /**
     * 放弃注销
     */
    private fun abandonDeletion(errorMessage: String?, error: Int) {
        // Each handler except onConfirm checks isViewCreated and then lowers succeeded, so the
        // loading dialog is always cleared once the review flow ends.
        LoginManager.getInstance().showLogoutReviewDialog(hostActivity, errorMessage, error, object : LoginManager.LogoutDialogListener {
            override fun onCancel() {
                if (!isViewCreated) return
                viewModel.succeeded.value= false
                // Raises clearLiveData on the shared loginViewModel before leaving this screen.
                loginViewModel.clearLiveData.value = true
                // binding.backButton is used only as a view from which to find the nav controller.
                Navigation.findNavController(binding.backButton).navigateUp()
            }

            // Shows loading while the cancel-deletion request runs. onSuccess or onError clears
            // it.
            override fun onConfirm() {
                viewModel.succeeded.value= true
            }

            override fun onSuccess(response: com.bytedance.sdk.account.a.d.a_2) {
                if (!isViewCreated) return
                viewModel.succeeded.value= false
                // After the cancel-deletion request succeeds, the user is taken back one screen
                // and then shown a confirmation toast.
                Navigation.findNavController(binding.backButton).navigateUp()
                ToastUtils.show(hostActivity, "放弃注销成功")
            }

            override fun onError(response: com.bytedance.sdk.account.a.d.a_2, error: Int) {
                if (!isViewCreated) return
                // On failure the fragment stays on this screen with the dialog hidden and shows a
                // toast.
                viewModel.succeeded.value= false
                ToastUtils.show(hostActivity, "放弃注销失败，请稍后再试")
            }
        })
    }

    /**
     * 取消loading
     */
    private fun cancelLoading() {
        // Request callbacks end loading here; the succeeded observer then dismisses the dialog.
        viewModel.succeeded.value= false
    }

    /**
     * 显示loading
     */
    private fun showLoadingDialog() {
        // The dialog is built once, with the activity as its context, and reused for every later
        // show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
        }
        DialogUtils.showDialog(requireActivity(), loadingDialog)
    }

    /**
     * Only delegates to super; the countdown subscription ends on its own through bindUntilEvent
     * at DESTROY_VIEW.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

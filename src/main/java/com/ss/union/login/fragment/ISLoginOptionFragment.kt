/*
 * Shows a login-option screen with a phone icon, a one-tap account icon, a close button and an
 * agreement checkbox; while the box is unchecked, both login icons show a timed tip instead of
 * logging in. Clicks all go through onOptionClick, and the one-tap path calls either visitorBindBy
 * or dyOauthLogin on LoginManager, chosen by the current user's account type. Each success either
 * finishes login through the shared loginViewModel or, when a remote switch asks for a phone and
 * none is recorded, moves to a phone-binding screen. The view model's loadingState drives one
 * reusable LoadingDialog, and the logout review dialog callbacks at the end of the class write to
 * that same state.
 */
package com.ss.union.login.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.base.hyperlink.HyperlinkHelper
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.tiktokapi.TikTokEntryActivity
import com.ss.union.login.LoginManager
import com.ss.union.login.R
import com.ss.union.login.binding.FragmentLoginOptionBinding
import com.ss.union.login.settings.ILoginSettings
import com.ss.union.login.tracking.LoginTracker
import com.ss.union.model.User
import com.ss.union.user.login.LoginCallback
import com.ss.union.user.callback.LoginCallback as RegisterCallback
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.DialogUtils
import com.ss.union.widget.util.dpToPx
class ISLoginOptionFragment : BaseLoginFragment(), LoginManager.LogoutDialogListener {


    /**
     * Set in onCreateView, so any use before then, such as from onDestroyView running on an
     * uncreated view, throws.
     */
    private lateinit var binding: FragmentLoginOptionBinding
    /**
     * Created on first showLoadingDialog and reused afterwards, so the observer and the callbacks
     * always show or dismiss the same instance.
     */
    private var loginDialog: LoadingDialog? = null
    /**
     * Computed once per view creation from the current user, and read later by onLoginClick to
     * pick the bind path over the plain login path.
     */
    private var isDouyinAccount = false

    /**
     * The popup is built only on first access, which lets onDestroyView check isInitialized
     * instead of inflating a popup just to dismiss it.
     */
    private val tipPopupLazy = lazy(TipPopupFactory(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("TAG", "onCreateView: ")
        binding = FragmentLoginOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getLoadingDialog(): LoadingDialog? {
        return loginDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner


        val context = AppContext.getInstance()
        val currentUser = context.currentUser
        // A null current user counts as not matching, so visitors with no stored user take the
        // plain login path.
        isDouyinAccount = currentUser != null && currentUser.accountType == 3

        Log.e("LoginViewModel","onViewCreated: source="+loginViewModel.source)

        // Both spans use fixed character offsets into privacyText, so changing that string's
        // wording means moving these offsets too or the links land on the wrong words.
        HyperlinkHelper.setHyperlinkSpan(
            binding.privacyText,
            7,
            11,
            "https://docs.example/agreement/user-agreement.html"
        )
        HyperlinkHelper.setHyperlinkSpan(
            binding.privacyText,
            14,
            18,
            "https://docs.example/agreement/privacy.html"
        )
        binding.phoneIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onOptionClick(v)
            }
        })
        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onOptionClick(v)
            }
        })
        binding.dyIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onOptionClick(v)
            }
        })

        // Scoped to viewLifecycleOwner, so updates stop once the view is destroyed, and the dialog
        // is then left to dismissLoadingDialog in onDestroy.
        loginViewModel.loadingState.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(loading: Boolean) {
                    handleLoading(loading)
                }

                private fun handleLoading(loading: Boolean) {
                    if (loading) {
                        showLoadingDialog()
                    } else {
                        DialogUtils.dismissDialog(requireActivity(), getLoadingDialog())
                    }
                }
            })

        // Only a true value acts here; false is ignored, so the tip stays until its timed hide
        // runs or the view is torn down.
        loginViewModel.hideTipState.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(hide: Boolean) {
                    handleHideTip(hide)
                }

                private fun handleHideTip(hide: Boolean) {
                    if (hide) {
                        hideAgreeTips()
                    }
                }
            })
        // On that channel the close button is removed from layout, leaving no on-screen way out of
        // this screen except system back.
        if (ChannelInfo.isMomoyuChannel()) {
            binding.closeButton.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    /**
     * Compares the clicked view against the bound views by identity; a view that matches none is
     * ignored. Both login branches track the click with the checkbox state before the agreement
     * gate decides anything.
     */
    private fun onOptionClick(v: View) {
        if (v == binding.phoneIcon) {
            LoginTracker.trackLoginPhoneClick(
                false,
                loginViewModel.source,
                loginViewModel.isAgreementChecked
            )
            // 跳转到手机号登录页
            if (loginViewModel.isAgreementChecked) {
                val findNavController = Navigation.findNavController(v)
                findNavController.navigate(R.id.action_to_phone)
            } else {
                showAgreeTips()
            }

        } else if (v == binding.closeButton) {
            // 关闭页面
            activity?.onBackPressed()
        } else if (v == binding.dyIcon) {
            // 一键登录
            LoginTracker.trackLoginDouyinClick(
                false,
                loginViewModel.source,
                loginViewModel.isAgreementChecked
            )
            // The dialog is shown before the async call starts; it is cleared later either by
            // loadingState changes from the view model or by the explicit dismissals in the
            // success branches.
            if (loginViewModel.isAgreementChecked) {
                showLoadingDialog()
                onLoginClick()
            } else {
                showAgreeTips()
            }
        }
    }

    private fun showAgreeTips() {
        val location = IntArray(2)
        binding.agreementCheckBox.getLocationInWindow(location)
        // Places the tip 7 dp left of and 40 dp above the checkbox's top-left corner in window
        // coordinates, matching the START|TOP gravity used for showAtLocation.
        val tipX: Int = location[0] - dpToPx(7)
        val tipY: Int = location[1] - dpToPx(40)
        agreeTipsPopup.showAtLocation(binding.rootLayout, Gravity.START or Gravity.TOP, tipX, tipY)
        // Auto-hides after 3000 ms; hideAgreeTips removes every pending copy of this runnable, so
        // an early hide cancels the timer too.
        binding.rootLayout.postDelayed(hideTipRunnable, 3000)
    }

    private fun hideAgreeTips() {
        binding.rootLayout.removeCallbacks(hideTipRunnable)
        agreeTipsPopup.dismiss()
    }

    private val hideTipRunnable: Runnable = object : Runnable {
        override fun run() {
            hideAgreeTips()
        }
    }

    // 点击登录
    private fun onLoginClick() {
        // Users with account type 3 go through visitorBindBy, and all others through dyOauthLogin.
        if (isDouyinAccount) {
            registerWithTikTok()
        } else {
            loginWithTikTok()
        }
    }

    private fun loginWithTikTok() {
        // Returns silently if the fragment has lost its host, since requireActivity below would
        // throw otherwise.
        if (activity == null || isDetached) {
            return
        }
        val source = loginViewModel.source
        LoginTracker.trackLoginDouyin(false, source)
        LoginManager.getInstance().dyOauthLogin(
            requireActivity(),
            TikTokEntryActivity::class.java.getName(),
            object : LoginCallback {
                override fun onSuccess(user: User) {
                    // With the switch on and no phone recorded, login is not completed here: the
                    // user is parked in the view model for the binding screen, and the dialog is
                    // dismissed directly because loadingState is not reset on this path.
                    if (isPhoneBindSwitchOn() && !isPhoneCollected(user)) {
                        loginViewModel.user = user
                        navigateAfterLogin(user)
                        dismissLoadingDialog()
                    } else {
                        loginViewModel.loginWithUser(user)
                        LoginTracker.trackLoginSuccess(true, false, user.isNewUser, source, "login")
                    }
                }

                override fun onError(errCode: Int, errMsg: String) {
                    loginViewModel.onLoginFailed(errCode, errMsg)
                }

                // Unlike onError, this path also opens the logout review dialog with this fragment
                // as listener, so onCancel, onConfirm, onSuccess and onError below drive the
                // loading state afterwards.
                override fun onErrorWithDetail(errCode: Int, errMsg: String, errDetailMsg: String) {
                    loginViewModel.onLoginFailed(errCode, errMsg)
                    LoginTracker.trackLoginDouyinFail(errCode)
                    LoginManager.getInstance().showLogoutReviewDialog(
                        hostActivity,
                        errDetailMsg,
                        errCode,
                        this@ISLoginOptionFragment
                    )
                }
            },
            source
        )
    }

    private fun registerWithTikTok() {
        if (activity == null || isDetached) {
            return
        }
        val source = loginViewModel.source
        LoginManager.getInstance().visitorBindBy(
            requireActivity(),
            TikTokEntryActivity::class.java.getName(),
            object : RegisterCallback {
                // Treated as the account already existing: after a long toast and a failure event
                // with code -1001, it falls back to the plain login flow. With no activity, no
                // login is attempted.
                override fun onCancel() {
                    if (activity != null) {
                        ToastUtils.makeText(
                            AppContextHolder.getApplication(),
                            R.string.is_login_already_register_login, Toast.LENGTH_LONG
                        ).show()
                        LoginTracker.trackRegisterDouyinFail(
                            -1001,
                            true
                        )
                        loginWithTikTok()
                    } else {
                        val description = "dyBind onBindExist方法回调 activity==null"
                        com.bytedance.services.apm.api.a_2.a(description)
                    }
                }

                override fun onSuccess(user: User) {
                    if (isPhoneBindSwitchOn() && !isPhoneCollected(user)) {
                        loginViewModel.user = user
                        navigateAfterLogin(user)
                        dismissLoadingDialog()
                    } else {
                        loginViewModel.loginWithUser(user)
                        LoginTracker.trackLoginSuccess(true, false, user.isNewUser, source, "resister")
                    }
                }

                // Failure handling matches loginWithTikTok's detailed error path but records a
                // register failure rather than a login failure.
                override fun onError(errCode: Int, errMsg: String, errDetailMsg: String) {
                    loginViewModel.onLoginFailed(errCode, errMsg)
                    LoginTracker.trackRegisterDouyinFail(errCode, false)
                    LoginManager.getInstance().showLogoutReviewDialog(
                        hostActivity,
                        errDetailMsg,
                        errCode,
                        this@ISLoginOptionFragment
                    )
                }
            }
        )
    }


    /**
     * Used as the lazy initializer. It inflates through the fragment's layoutInflater, so the
     * first access must happen while the fragment is attached.
     */
    private class TipPopupFactory(private val fragment: ISLoginOptionFragment) :
        () -> PopupWindow {
        override fun invoke(): PopupWindow {
            return createPopup()
        }

        private fun createPopup(): PopupWindow {
            val popupContent: View =
                fragment.layoutInflater.inflate(R.layout.is_popup_login_agree_tips, null, false)
            return PopupWindow(
                popupContent,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                animationStyle = R.style.Animation_AppCompat_Dialog
            }
        }
    }

    private fun isPhoneBindSwitchOn(): Boolean {
        val settings: ILoginSettings = SettingsManager.obtain(ILoginSettings::class.java)
        // A missing isOpen value counts as off, so no phone binding is asked for unless the
        // setting is explicitly on.
        val on = settings.dyUserBindPhoneSwitch.isOpen ?: false
        Log.i(TAG, "抖音用户手机号绑定开关：$on")
        return on
    }

    private fun isNewUserBeforeCutoff(user: User): Boolean {
        val settings: ILoginSettings =
            SettingsManager.obtain(ILoginSettings::class.java)
        // A missing cutoff becomes 0, so any user with a positive register_time returns true. For
        // example, with cutoff 500, register_time 800 gives true, while register_time 300 gives
        // true only if isNewUser is set.
        val cutoffTime = settings.dyUserBindPhoneSwitch.registerTimeLine ?: 0
        Log.i(
            TAG,
            "是否是新用户：${user.isNewUser} 用户注册时间：${user.register_time} " +
                    "线上配置的注册截止时间：${cutoffTime}"
        )
        return user.isNewUser || user.register_time > cutoffTime
    }

    private fun isPhoneCollected(user: User): Boolean {
        Log.i(TAG, "抖音用户手机号是否绑定过手机号：${user.isPhoneCollected}")
        return user.isPhoneCollected
    }

    private fun navigateAfterLogin(user: User) {
        // A true result leads to the mandatory bind-phone screen and false to the select-bind
        // screen; see isNewUserBeforeCutoff for how the cutoff is compared.
        if (isNewUserBeforeCutoff(user)) {
            // requireView throws if the view is already gone, and the !! throws if the layout has
            // no root_view, so this must run while the view exists.
            Navigation.findNavController(requireView().findViewById<ConstraintLayout>(R.id.root_view)!!)
                .navigate(R.id.action_to_bind_phone)
        } else {
            Navigation.findNavController(requireView().findViewById<ConstraintLayout>(R.id.root_view)!!)
                .navigate(R.id.action_to_select_bind_phone)
        }
    }

    private val agreeTipsPopup get() = tipPopupLazy.value


    /**
     * Safe to call before any dialog exists, since a null dialog is skipped.
     */
    private fun dismissLoadingDialog() {
        loginDialog?.dismiss()
    }

    private fun showLoadingDialog() {
        if (null == loginDialog) {
            loginDialog = LoadingDialog(requireActivity())
        }
        DialogUtils.showDialog(requireActivity(), loginDialog)
    }

    override fun onDestroyView() {
        // Drops the pending timed hide and closes a shown tip before the view goes away, so the
        // runnable never touches a dead popup. The lazy check avoids creating a popup just to
        // close it.
        binding.rootLayout.removeCallbacks(hideTipRunnable)
        if (tipPopupLazy.isInitialized()) {
            agreeTipsPopup.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * These four are the logout review dialog callbacks; they only set loadingState, and the
     * loading observer turns that into showing or dismissing the dialog.
     */
    override fun onCancel() {
        loginViewModel.loadingState.value = false
    }

    override fun onConfirm() {
        loginViewModel.loadingState.value = true
    }

    /**
     * Both outcomes end the loading state and report the result to the user with a toast.
     */
    override fun onSuccess(result: com.bytedance.sdk.account.a.d.a_2) {
        loginViewModel.loadingState.value = false
        ToastUtils.show(hostActivity, "放弃注销成功")
    }

    override fun onError(result: com.bytedance.sdk.account.a.d.a_2, errorCode: Int) {
        loginViewModel.loadingState.value = false
        ToastUtils.show(hostActivity, "放弃注销失败，请稍后再试")
    }

    companion object {
        private const val TAG = "BaseLoginFragment"
    }
}

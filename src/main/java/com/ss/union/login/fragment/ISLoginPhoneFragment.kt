/*
 * Collects a phone number and requests an SMS verification code for it, then moves to the SMS
 * screen when the request succeeds. State is shared through loginViewModel: the text watcher
 * writes the number into phoneLiveData and phoneInputLiveData, and observers turn those values and
 * loadingLiveData into the clear button, spinner and title text. Whether the current user has
 * account type 3 is decided once in onCreate, and that flag picks the code type and which tracking
 * events fire. onSendClick calls requestSmsCode with a callback that ends the loading state,
 * tracks failures and turns each error type into a toast, a single retry or a title message.
 */
package com.ss.union.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.account.api.call.ApiResponse
import com.bytedance.sdk.account.mobile.callback.sms.SendCodeCallback
import com.bytedance.sdk.account.mobile.query.SendCodeQuery
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.login.LoginManager
import com.ss.union.login.PhoneNumberValidator
import com.ss.union.login.R
import com.ss.union.login.binding.FragmentLoginPhoneInputBinding
import com.ss.union.login.tracking.LoginTracker
import com.ss.union.login.view.FormattedEditText
import com.ss.union.widget.util.WindowUtils

class ISLoginPhoneFragment : BaseLoginFragment() {

    private lateinit var binding: FragmentLoginPhoneInputBinding

    /**
     * Set only in onCreate and never cleared, so a fragment instance keeps the code type and
     * tracking choice it was created with.
     */
    private var isThirdPartyUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: $this")
        val appContext = AppContext.getInstance()
        val user = appContext.currentUser
        // A missing user or any other account type leaves the flag false, which selects code type
        // 24 and the login tracking events.
        if (user != null && user.accountType == 3) {
            isThirdPartyUser = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginPhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(BackClickListener)
        // Sending starts disabled; only updatePhoneState enables it, after the number passes
        // validation.
        binding.sendLayout.isEnabled = false
        binding.sendLayout.setOnClickListener { onSendClick() }
        binding.sendCodeText.isEnabled = false
        // The title doubles as the inline error area: onError's fallback branch writes messages
        // here and every phone change clears it.
        binding.titleText.text = ""
        // Observers are bound to viewLifecycleOwner, so they must be registered after the view
        // exists and are removed with it.
        observeViewModel()
        binding.clearInputButton.setOnClickListener {
            // Emptying phoneLiveData first hides the clear button through its observer; clearing
            // the text then fires the watcher, which stores the empty, invalid value and disables
            // sending.
            loginViewModel.phoneLiveData.value = ("")
            binding.phoneInput.text?.clear()
        }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePhoneState(binding.phoneInput)
            }
        })
    }

    private fun onSendClick() {
        // Taps that isFastTap reports as too quick are dropped, so a double tap cannot start two
        // requests.
        if (WindowUtils.isFastTap()) return
        // SMS code type sent with the request
        val loginType = if (isThirdPartyUser) 8 else 24
        if (isThirdPartyUser) {
            LoginTracker.trackRegisterVerifyCodeGet()
        } else {
            LoginTracker.trackLoginVerifyCodeGet()
        }
        loginViewModel.loadingLiveData.value = true
        loginViewModel.loginType = loginType
        // phoneLiveData holds the unformatted number written by updatePhoneState; the field's
        // realText is read only when that value is null.
        val phone = loginViewModel.phoneLiveData.value
            ?: binding.phoneInput.realText
        requestSmsCode(loginType, phone, object : SendCodeCallback() {

            // A new callback, and so a new flag, is made per tap, which limits the retry to once
            // per tap.
            private var retried = false

            override fun onSuccess(response: ApiResponse<SendCodeQuery>?) {
                // Responses can arrive after the view is gone; returning early keeps the callback
                // from touching the binding or the view model's loading state.
                if (!isViewCreated) return
                loginViewModel.loadingLiveData.value = false
                val navController = NavHostFragment.findNavController(this@ISLoginPhoneFragment)
                // Navigation runs only while the phone screen is still current and attached, so a
                // late or repeated success cannot navigate twice or from another screen.
                if (navController.currentDestination?.id == R.id.nav_phone && isAdded) {
                    navController.navigate(R.id.action_phone_to_sms)
                }
            }

            override fun onError(response: ApiResponse<SendCodeQuery>?, errorType: Int) {
                if (!isViewCreated) return
                loginViewModel.loadingLiveData.value = false
                if (isThirdPartyUser) {
                    // The second argument is true exactly for the login-required and frozen
                    // statuses, the same ones that trigger the retry below.
                    LoginTracker.trackRegisterVerifyCodeFail(
                        errorType,
                        errorType == LoginManager.STATUS_LOGIN_REQUIRED
                                || errorType == LoginManager.STATUS_ACCOUNT_FROZEN
                    )
                } else {
                    LoginTracker.trackLoginVerifyCodeFail("fail", errorType)
                }

                // Error type -13, for example, shows the network-error toast and leaves the title
                // unchanged, while an unlisted type such as -1 falls to the last branch.
                when (errorType) {
                    -12, -15, -13, -14 -> ToastUtils.makeText(
                        requireActivity(),
                        R.string.is_network_error,
                        Toast.LENGTH_LONG
                    ).show()

                    LoginManager.STATUS_LOGIN_REQUIRED, LoginManager.STATUS_ACCOUNT_FROZEN -> {
                        ToastUtils.makeText(
                            requireActivity(),
                            R.string.is_login_already_register,
                            Toast.LENGTH_LONG
                        ).show()
                        // Login-required and frozen statuses retry once as type 24. The retry
                        // passes this same callback, so its success still navigates to the SMS
                        // screen; a second such status only shows the toast.
                        if (!retried) {
                            retried = true
                            loginViewModel.loginType = 24
                            val phone1 = loginViewModel.phoneLiveData.value
                                ?: binding.phoneInput.realText
                            requestSmsCode(
                                24,
                                phone1,
                                this
                            )
                        }
                    }

                    else -> binding.titleText?.text = resolveErrorMessage(response, errorType)
                }
            }
        })
    }

    private fun observeViewModel() {
        loginViewModel.phoneLiveData.observe(viewLifecycleOwner,
            object : Observer<String?> {
                override fun onChanged(s: String?) {
                    // The !! expects phoneLiveData never to hold null here; every write in this
                    // fragment stores a non-null string.
                    binding.clearInputButton?.visibility =
                        if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.titleText?.text = ""
                }
            })

        loginViewModel.loadingLiveData.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(loading: Boolean?) {
                    // A null loading value matches neither branch and leaves the spinner and label
                    // as they are.
                    if (loading == true) {
                        binding.loadingWheel?.visibility = View.VISIBLE
                        binding.sendCodeText?.setText(R.string.is_login_get_sms_code_ing)
                    } else if (loading == false) {
                        binding.loadingWheel?.visibility = View.GONE
                        binding.sendCodeText?.setText(R.string.is_login_get_sms_code)
                    }
                }
            })

        loginViewModel.clearLiveData.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(clear: Boolean?) {
                    // Any emission clears the field, whatever value it carries.
                    loginViewModel.phoneLiveData.value = ("")
                    binding.phoneInput.text?.clear()
                }
            })
    }

    private fun updatePhoneState(phone: FormattedEditText) {
        // realText is the number without the field's formatting; the formatted display text is
        // stored separately in phoneInputLiveData.
        val realValue = phone.getRealText()
        val value = phone.getText().toString()
        // Characters at or below a space are trimmed before validation; a valid number is stored
        // untrimmed, an invalid one trimmed.
        if (PhoneNumberValidator.isValidPhone(realValue.trim { it <= ' ' })) {
            loginViewModel.phoneLiveData.value = (realValue)
            loginViewModel.phoneInputLiveData.value = value
            binding.sendLayout.isEnabled = true
            binding.sendCodeText.isEnabled = true
        } else {
            binding.sendLayout.isEnabled = false
            binding.sendCodeText.isEnabled = false
            loginViewModel.phoneLiveData.value = (realValue.trim { it <= ' ' })
            loginViewModel.phoneInputLiveData.value = value
        }
    }

    /**
     * A stateless singleton that navigates up on whichever navigation controller hosts the clicked
     * view.
     */
    private object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Navigation.findNavController(v!!).navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "onDestroy: $this ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

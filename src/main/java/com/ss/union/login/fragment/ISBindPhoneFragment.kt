/*
 * Collects a phone number, lets the user request an SMS code only once PhoneNumberValidator
 * accepts it, and moves to the SMS step when the request succeeds. State is shared through
 * loginViewModel. The text watcher writes the number to phoneLiveData and phoneInputLiveData, and
 * sendSmsCode reads phoneLiveData back when it sends. loadingLiveData and clearLiveData drive the
 * view through observers. onCreateView must assign binding before onViewCreated wires listeners
 * and observers. Observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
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
import com.bytedance.sdk.account.a.a.d_2
import com.bytedance.sdk.account.e.a.f
import com.bytedance.sdk.account.e.b.a.c_2
import com.ss.union.core.ToastUtils
import com.ss.union.login.LoginManager
import com.ss.union.login.PhoneNumberValidator
import com.ss.union.login.R
import com.ss.union.login.binding.FragmentBindPhoneInputBinding
import com.ss.union.login.view.FormattedEditText
import com.ss.union.widget.util.WindowUtils

class ISBindPhoneFragment : BaseLoginFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBindPhoneInputBinding

    /**
     * This single stateless listener is shared by every instance. The non-null assertion relies on
     * the clicked view being inside a navigation host.
     */
    private object NavigateUpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            androidx.navigation.Navigation.findNavController(v!!).navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: " + this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBindPhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(NavigateUpClickListener)
        // 初始不能点击
        binding.sendLayout.isEnabled = false
        // Clicks are ignored while the layout is disabled. Only updateSendState enables it, once
        // the validator accepts the number.
        binding.sendLayout.setOnClickListener {
            sendSmsCode()
        }
        binding.sendCodeText.isEnabled = false
        binding.errorText.text = ""
        observeViewModel()
        // 处理清除输入
        binding.clearInputButton.setOnClickListener {
            // Setting an empty value makes the phoneLiveData observer hide this button and clear
            // the error text.
            loginViewModel.phoneLiveData.value = ("")
            // clear EditText text
            binding.phoneInput.text?.clear()
        }
        // 添加手机输入监听
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit re-validates, including the clear() calls made by the clear button
                // and the clearLiveData observer.
                updateSendState(binding.phoneInput)
            }

        });
    }

    private fun sendSmsCode() {
        // 防止多次点击
        if (WindowUtils.isFastTap()) return
        // The loading observer shows the wheel and switches the label to the in-progress text
        // until a callback resets it.
        loginViewModel.loadingLiveData.value = true
        // sms code
        loginViewModel.loginType = 8
        // Prefers the value stored by updateSendState. If it is null, it falls back to the
        // unformatted text of the field.
        val phone = loginViewModel.phoneLiveData.value ?: binding.phoneInput.realText
        // 请求短信
        requestSmsCode(8, phone, object :
            c_2() {
            override fun d(response: d_2<f>) {
                // view is not created
                if (!viewCreated) return
                // hide loading
                loginViewModel.loadingLiveData.value = false
                // only navigate from the bind phone destination
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this@ISBindPhoneFragment)
                val currentDestination = navController.currentDestination
                // When the current destination does not match, the callback returns with loading
                // already hidden and no navigation.
                if (currentDestination == null
                    || currentDestination.id != R.id.action_to_bind_phone
                ) {
                    return
                }
                // must be added
                if (isAdded) navController.navigate(R.id.action_phone_to_sms)
            }

            override fun a(response: d_2<f>?, status: Int) {
                // view is not created
                if (!viewCreated) return
                // hide loading
                loginViewModel.loadingLiveData.value = false
                // handle error
                if (status == -12
                    || status == -15 || status == -13 || status == -14
                ) {
                    ToastUtils.makeText(requireActivity(), R.string.is_network_error, Toast.LENGTH_LONG).show()
                } else if (status == LoginManager.STATUS_LOGIN_REQUIRED || status == LoginManager.STATUS_ACCOUNT_FROZEN) {
                    ToastUtils.makeText(requireActivity(), R.string.is_phone_already_bind, Toast.LENGTH_LONG).show()
                } else {
                    binding.errorText?.text = resolveErrorMessage(response, status)
                }

            }
        })
    }

    private fun observeViewModel() {
        // 处理手机号的显示
        loginViewModel.phoneLiveData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String) {
                // A non-empty number shows the clear button. Any change to the number also wipes a
                // previous request error.
                binding?.clearInputButton?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                binding?.errorText?.text = ""
            }
        })
        // loading
        loginViewModel.loadingLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                // A null value matches neither branch and leaves the wheel and label unchanged.
                if (isLoading == true) {
                    // 开始loading
                    binding?.loadingWheel?.visibility = View.VISIBLE
                    binding?.sendCodeText?.setText(R.string.is_login_get_sms_code_ing)
                } else if (isLoading == false) {
                    // 结束loading
                    binding?.loadingWheel?.visibility = View.GONE
                    binding?.sendCodeText?.setText(R.string.is_login_get_sms_code)
                }
            }
        })
        // 重置手机号输入
        loginViewModel.clearLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            // Any emission resets the input, whether the value is true or false.
            override fun onChanged(s: Boolean) {
                // reset
                loginViewModel.phoneLiveData.value = ("")
                // clear EditText text
                binding.phoneInput.text?.clear()
            }
        })
    }

    private fun updateSendState(formattedText: FormattedEditText) {
        // realText is the field content without formatting, while display keeps the formatted text
        // the user sees. Both are stored in the view model.
        var phoneText = formattedText.realText
        val display = formattedText.text.toString()
        // 检查手机号格式
        if (!PhoneNumberValidator.isValidPhone(phoneText.trim { it <= ' ' })) {
            binding.sendLayout.isEnabled = false
            binding.sendCodeText.isEnabled = false
            loginViewModel.phoneLiveData.value = (phoneText.trim { it <= ' ' })
            loginViewModel.phoneInputLiveData.value = display
            return
        }
        loginViewModel.phoneLiveData.value = (phoneText)
        loginViewModel.phoneInputLiveData.value = display
        binding.sendLayout.isEnabled = true
        binding.sendCodeText.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "onDestroy: " + this +" " )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Offers a choice between skipping phone binding and going to the bind-phone screen. Skipping logs
 * in with the user already held by loginViewModel, and does nothing when that user is null;
 * binding navigates with action_to_bind_phone from the clicked view's navigation controller.
 */
package com.ss.union.login.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.ss.union.login.R
import com.ss.union.login.binding.FragmentBindPhoneSelectBinding

class ISSelectBindPhoneFragment : BaseLoginFragment() {

    private lateinit var binding: FragmentBindPhoneSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBindPhoneSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notBindButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The user is read at click time, so it reflects whatever the shared view
                    // model holds when the button is pressed.
                    val user = loginViewModel.user
                    if (user != null) {
                        loginViewModel.loginWithUser(user)
                    }
                }
            }
        )
        binding.bindPhoneText.setOnClickListener(BindPhoneClickListener)
    }

    private object BindPhoneClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The !! relies on the click callback passing the clicked view, which the navigation
            // lookup needs.
            Navigation.findNavController(v!!).navigate(R.id.action_to_bind_phone)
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

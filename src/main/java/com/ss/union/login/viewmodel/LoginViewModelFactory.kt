/*
 * Returns a LoginViewModel carrying source for any class requested, so the cast only holds for
 * LoginViewModel.
 */
package com.ss.union.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.union.login.LoginViewModel

class LoginViewModelFactory(private val source: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(source) as T
    }
}

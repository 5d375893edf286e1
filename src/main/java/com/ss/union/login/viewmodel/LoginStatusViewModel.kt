/*
 * Holds observable loading, success and message values, with no logic of its own.
 */
package com.ss.union.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginStatusViewModel: ViewModel() {
    val loading = MutableLiveData<Boolean>()

    val succeeded = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()
}

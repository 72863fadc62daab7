/*
 * Holds the phone-entry screen's state as read-only LiveData: a validation value pairing a string
 * with a flag, and a navigation signal. onStart only calls setUp.
 */
package com.solrolio.viewModel.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel

internal class EnterPhoneNumberViewModel: BaseViewModel() {

    private val mutableValidation = MutableLiveData<Pair<String, Boolean>>()
    internal val validation: LiveData<Pair<String, Boolean>> = mutableValidation

    private val mutableNavigation = MutableLiveData<Unit>()
    internal val navigation: LiveData<Unit> = mutableNavigation

    override fun onStart() {
        setUp()
    }

}

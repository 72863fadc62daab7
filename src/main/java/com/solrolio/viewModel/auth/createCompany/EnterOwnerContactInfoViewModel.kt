/*
 * Holds the contact slide's observable state: a phone number, the phone paired with a Boolean, and
 * two Unit events. Each is written through its Mutable field and read through its read-only twin.
 */
package com.solrolio.viewModel.auth.createCompany

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel

class EnterOwnerContactInfoViewModel : BaseViewModel() {
    val phoneNumberMutable = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = phoneNumberMutable

    val phoneWithFlagMutable = MutableLiveData<Pair<String, Boolean>>()
    val phoneWithFlag: LiveData<Pair<String, Boolean>> = phoneWithFlagMutable

    val nextEventMutable = MutableLiveData<Unit>()
    val nextEvent: LiveData<Unit> = nextEventMutable

    val resendEventMutable = MutableLiveData<Unit>()
    val resendEvent: LiveData<Unit> = resendEventMutable

    /**
     * Advances without any check of the fields.
     */
    override fun onNext() {
        notifyNext()
    }
}

/*
 * Holds the owner-name slide's state as LiveData pairs: each Mutable field is written, and its
 * read-only twin is observed. onNext moves on without validating the names.
 */
package com.solrolio.viewModel.auth.createCompany

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel

class EnterOwnerNameViewModel : BaseViewModel() {
    val ownerNameMutable = MutableLiveData<String>()
    val ownerName: LiveData<String> = ownerNameMutable

    val companyNameMutable = MutableLiveData<String>()
    val companyName: LiveData<String> = companyNameMutable

    val nextEventMutable = MutableLiveData<Unit>()
    val nextEvent: LiveData<Unit> = nextEventMutable

    val resendEventMutable = MutableLiveData<Unit>()
    val resendEvent: LiveData<Unit> = resendEventMutable

    override fun onNext() {
        notifyNext()
    }
}

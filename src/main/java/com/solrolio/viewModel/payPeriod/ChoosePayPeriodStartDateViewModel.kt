/*
 * Holds only the chosen pay period start date, as a LiveData Long that its screen can observe.
 */
package com.solrolio.viewModel.payPeriod

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.onboarding3.BaseViewModel

@HiltViewModel
class ChoosePayPeriodStartDateViewModel @Inject constructor(): BaseViewModel() {
    val startDate = MutableLiveData<Long>()

}

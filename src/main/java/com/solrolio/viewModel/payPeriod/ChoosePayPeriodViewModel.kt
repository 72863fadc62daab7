/*
 * Exposes a LiveData for the selected pay period and a LiveData preset with four options: weekly,
 * bi-weekly, semi-monthly and monthly, in that order.
 */
package com.solrolio.viewModel.payPeriod

import androidx.lifecycle.MutableLiveData
import com.solrolio.enums.PayPeriod
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.onboarding3.BaseViewModel

@HiltViewModel
class ChoosePayPeriodViewModel @Inject constructor(): BaseViewModel() {

    val selectedPayPeriod = MutableLiveData<PayPeriod>()
    val payPeriodOptions = MutableLiveData(
        listOf(PayPeriod.WEEKLY, PayPeriod.BI_WEEKLY, PayPeriod.SEMI_MONTHLY, PayPeriod.MONTHLY)
    )
}

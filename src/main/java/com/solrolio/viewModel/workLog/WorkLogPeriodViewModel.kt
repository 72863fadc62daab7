/*
 * Reads the required pay-period ranges from saved state and hands them to both a list adapter and
 * LiveData for the dialog. A missing or null argument throws IllegalArgumentException during
 * construction.
 */
package com.solrolio.viewModel.workLog

import adapter.PayPeriodRangeAdapter
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.DialogViewModel
import com.solrolio.entity.workLog.PayPeriodRange

class WorkLogPeriodViewModel(savedStateHandle: SavedStateHandle) : DialogViewModel() {

    val payPeriods = MutableLiveData<List<PayPeriodRange>>()
    val periodAdapter: PayPeriodRangeAdapter

    init {
        val args = savedStateHandle.a
        if (!args.containsKey("payPeriodRanges")) {
            throw IllegalArgumentException("Required argument \"payPeriodRanges\" is missing and does not have an android:defaultValue")
        }
        // The argument is read as a Parcelable array and each element is cast, so an element that
        // is not a PayPeriodRange throws ClassCastException.
        val payPeriodRanges = (args["payPeriodRanges"] as Array<Parcelable>?)
            ?.map { it as PayPeriodRange }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"payPeriodRanges\" is marked as non-null but was passed a null value")
        periodAdapter = PayPeriodRangeAdapter(payPeriodRanges)
        // postValue delivers on the main thread later, so observers see the list after
        // construction, while the adapter already holds the array.
        payPeriods.postValue(payPeriodRanges.toList())
    }

}

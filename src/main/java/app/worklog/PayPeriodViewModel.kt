/*
 * Holds the pay-period choices for the period bottom sheet and whether the user may set a default
 * period. Initialization reads the required parcelable array from saved state, casts each element
 * to PayPeriodRange, builds the dialog arguments, and publishes both values through LiveData.
 */
package app.worklog

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.entity.workLog.PayPeriodRange
import worklog.WorkLogPeriodBottomSheetDialogArgs

class PayPeriodViewModel(
    savedStateHandle: SavedStateHandle,
    appPreferences: AppPreferences,
) : EventViewModel() {

    val periodRanges = MutableLiveData<List<PayPeriodRange>>()
    val canSetDefault = MutableLiveData<Boolean>()

    val rangeSelector: WorkLogPeriodBottomSheetDialogArgs

    init {
        // A missing key and a null value both throw IllegalArgumentException, so the screen must
        // be opened with this argument.
        if (!savedStateHandle.contains("payPeriodRanges")) {
            throw IllegalArgumentException("Required argument \"payPeriodRanges\" is missing and does not have an android:defaultValue")
        }
        val validValues: Array<out Parcelable> =
            savedStateHandle.get<Array<Parcelable>>("payPeriodRanges")
                ?: throw IllegalArgumentException("Argument \"payPeriodRanges\" is marked as non-null but was passed a null value")
        val items: Array<PayPeriodRange> = validValues.map { it as PayPeriodRange }.toTypedArray()
        rangeSelector = WorkLogPeriodBottomSheetDialogArgs(items)
        val company = appPreferences.getCompany()
        val isPayPeriodDefault = company?.isPayPeriodDefault ?: false
        val isOwner = appPreferences.getUser()?.isOwner() ?: false

        // This is true only when the company has a default pay period and the user is an owner; a
        // missing company or user gives false.
        canSetDefault.value = isPayPeriodDefault && isOwner

        periodRanges.value = items.toList()
    }
}

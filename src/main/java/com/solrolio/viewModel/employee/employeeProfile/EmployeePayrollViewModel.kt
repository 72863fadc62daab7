/*
 * Loads one employee's payroll data and exposes the hourly rate, edit permission and text colours
 * as LiveData. The employee is identified by the id of the User passed as the required user
 * navigation argument. Creation posts a zero-amount placeholder with the symbol from
 * currencySymbolProvider, then launches loadPayroll. loadPayroll fetches the user, converts its
 * stored hourly price into hourlyRate, decides from the session's roles and permissions whether
 * the rate may be edited, and flags a missing price. Each step after the fetch reads the employee
 * field that the fetch sets, so that order inside loadPayroll must stay.
 */
package com.solrolio.viewModel.employee.employeeProfile

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ca.LiveDataUtils
import com.solrolio.R
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole
import app.media.capture.CurrencySymbolProvider
import ga.PermissionProvider
import ga.UserSession
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import w9.PayrollRepository
import app.core.DateTimeHelper
import java.io.Serializable

class EmployeePayrollViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
    private val session: UserSession,
    private val api: HeadOfficeRepository,
    private val payrollRepository: PayrollRepository,
    private val permissionProvider: PermissionProvider,
    private val currencySymbolProvider: CurrencySymbolProvider
) : BaseViewModel() {

    // Required navigation argument, validated the same way as the generated nav args
    private val employeeId: String = run {
        if (!savedStateHandle.contains("user")) {
            throw IllegalArgumentException(
                "Required argument \"user\" is missing and does not have an android:defaultValue"
            )
        }
        // SavedStateHandle can only restore a User that is Parcelable or Serializable, so any
        // other type is rejected up front.
        if (!Parcelable::class.java.isAssignableFrom(User::class.java)
            && !Serializable::class.java.isAssignableFrom(User::class.java)
        ) {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val user = savedStateHandle.get<User>("user")
            ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        // Only the id is kept; the full user is fetched again in loadPayroll.
        user.id
    }
    var employee: User? = null
    private var updateRequest: UpdateUserRequest? = null

    val isHourlyPriceMissing = MutableLiveData<Boolean>()
    val hourlyRate = MutableLiveData<Double?>()
    val navigationEvent = SingleLiveEvent<Unit>()

    val hourlyRateText = MutableLiveData<String?>()
    val dateRange = MutableLiveData<Pair<Long?, Long?>>()
    val dateRangeText = MutableLiveData<String?>()
    val isRoleRestricted = MutableLiveData<Boolean>()
    val labelColor = MutableLiveData<Int>()

    val valueColor = MutableLiveData<Int>()

    val hourlyRateDisplay = MutableLiveData<String?>()
    val currencySymbol = MutableLiveData<String?>()

    private var hasPendingUpdate = false

    init {
        val currencySymbol = currencySymbolProvider.symbol()

        // With a symbol of "$" this shows "$0.00" until a real rate is loaded.
        hourlyRateDisplay.postValue("${currencySymbol}0.00")
        this.currencySymbol.postValue(currencySymbol)
        viewModelScope.launch { loadPayroll() }
    }

    private suspend fun loadPayroll() {
        employee = api.getUser(employeeId)
        loadHourlyRate()
        updateEditPermission()
        updateHourlyPriceMissing()
    }

    private fun loadHourlyRate() {
        employee?.let { e ->
            session.currentUser = e
            updateRequest = UpdateUserRequest(e.id)
            // hourlyPrice is held in hundredths, so 1250 gives 12.5. The division is done in
            // Float, so 1999 gives 19.99f, which widens to about 19.98999977 as a Double.
            val hourly = LiveDataUtils.orZero(e.hourlyPrice).toFloat() / 100
            // A zero result leaves hourlyRate untouched, so it keeps any earlier value or stays
            // unset.
            if (hourly != 0f) hourlyRate.value = hourly.toDouble()
        }
    }

    private fun updateEditPermission() {
        val role = session.role()
        // OWNER can always edit; LABOURER needs editEmployee, no limit and a LABOURER base role;
        // other roles need editEmployee, no limit and a base role other than OWNER; no role cannot
        // edit.
        val canEdit = when (role) {
            null -> false
            UserRole.OWNER -> true
            UserRole.LABOURER -> (session.permission()?.editEmployee == true
                    && !session.isLimited())
                    && session.baseRole() == UserRole.LABOURER

            else -> (session.permission()?.editEmployee == true && !session.isLimited())
                    && session.baseRole() != UserRole.OWNER
        }
        isRoleRestricted.value = !canEdit
        // Label and value colours always follow the same choice.
        labelColor.value = if (canEdit) {
            R.color.calendar_cursor
        } else {
            R.color.construction_french_gray
        }

        valueColor.value = if (canEdit) {
            R.color.calendar_cursor
        } else {
            R.color.construction_french_gray
        }
    }

    private fun updateHourlyPriceMissing() {
        // Both null and zero count as missing.
        val missing = employee?.hourlyPrice == null || employee?.hourlyPrice == 0
        isHourlyPriceMissing.value = missing
    }
}

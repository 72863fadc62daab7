/*
 * Backs an employee profile screen by loading the employee named by the `userId` navigation
 * argument and spreading its data across LiveData fields for name, role, punch type, hourly wage
 * and permissions. Loading runs `observeUser`, then `loadUser`, which calls `updateUiState`,
 * `updatePermissions` and `setEditingName(false)` in that order. While the employee has an active
 * punch, a `java.util.Timer` adds one second per tick to `millis` and posts the formatted total to
 * `elapsedTime`. Deleting an employee who is still clocked in first goes through a clock-out
 * dialog; a successful `clockOut` stops the timer and re-enters the delete flow.
 */
package com.solrolio.viewModel.employee.employeeProfile

import android.content.Intent
import android.text.Spannable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.clockin.ClockInOutRequestBuilder
import app.ui.call
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.WorkSettings
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import fa.NavigationHelper
import ga.MediaProvider
import ga.PermissionHelper
import ga.PermissionsRepository
import kotlinx.coroutines.launch
import ld.ConfirmDeleteEmployeeDirections
import n5.formatDuration
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import w9.ClockInOutRepository
import w9.EmployeeRepository
import app.core.DateTimeHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class EmployeeProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val permissionHelper: PermissionHelper,
    private val employeeRepository: EmployeeRepository,
    private val dateTimeUtils: DateTimeHelper,
    private val mediaProvider: MediaProvider,
    private val navigationHelper: NavigationHelper,
    private val preferencesStore: ClockInOutRequestBuilder,
    private val clockInOutRepository: ClockInOutRepository,
    private val permissionsRepository: PermissionsRepository,
) : BaseViewModel() {

    /**
     * A missing key throws at construction, but a key that is present with a null value still
     * leaves `userId` null, and it is then passed to the repositories as is.
     */
    private val userId: String? = if (savedStateHandle.contains("userId")) {
        savedStateHandle.get<String>("userId")
    } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
    }
    val currentUser: User? = appPreferences.currentUser()
    private val isProfileEmployeeLoggedInUser = appPreferences.currentUser()?.id == userId

    // Core user data
    var user: User? = null
    /**
     * Seeded in `loadUser` with only the employee id, so any other fields start empty.
     */
    var updateUser: UpdateUserRequest? = null
    /**
     * Set only after a successful clock-out; `onRefresh` then tells the previous screen to reload
     * and refreshes the employee list.
     */
    private var hasNamedUpdated = false

    // Permissions
    private var hasEditPermissionFullAccess = false
    /**
     * Temporarily forced to false while the name is being edited, then restored from
     * `hasEditPermissionFullAccess`.
     */
    val hasEditPermission = MutableLiveData<Boolean>()
    val hasViewPermission = MutableLiveData<Boolean>()
    val hasChatPermission = MutableLiveData<Boolean>()
    val hasPunchInPermission = MutableLiveData<Boolean>()

    // UI state
    val isLoading = MutableLiveData<Boolean>()
    val name = MutableLiveData<String>()
    val updateName = MutableLiveData<String>()
    val roleName = MutableLiveData<Int>()
    val labelRolePermission = MutableLiveData<Int>()
    val hourlyPriceUpdated = MutableLiveData<User?>()
    val photoAction = SingleLiveEvent<Intent?>()

    // Rename functionality
    val isNameEditable = MutableLiveData<Boolean>()
    val isNameVisible = MutableLiveData<Boolean>()
    val isRenameVisible = MutableLiveData<Boolean>()
    val isCancelRenameVisible = MutableLiveData<Boolean>()
    val requestKeyboardFocus = SingleLiveEvent<Unit?>()

    // Profile configuration
    val isTrackerVisible = MutableLiveData<Boolean>()
    val isHourlyPriceVisible = MutableLiveData<Boolean>()
    val isRolePermissionVisible = MutableLiveData<Boolean?>()
    val punchInTypeText = MutableLiveData<Int?>()
    val colorPunchType = MutableLiveData<Int>()
    val isPunchInTypeSetUp = MutableLiveData<Boolean>()
    val punchTypePermissionsDisabled = MutableLiveData<Boolean>()
    val currentPunchInPermissions = MutableLiveData<Pair<Spannable, Int>?>()
    val workHoursUpdated = MutableLiveData<WorkSettings?>()
    val enableWorkHoursEdit = MutableLiveData<Boolean>()
    val enableHourlyPriceEdit = MutableLiveData<Boolean>()
    val hourlyWageMessage = MutableLiveData<Int>()

    // Timer functionality
    val elapsedTime = MutableLiveData<Spannable>()
    private var timer: Timer? = null
    /**
     * Running elapsed time in milliseconds; the timer thread increments it, and `clockOut` resets
     * it on the main thread.
     */
    private var millis: Long = 0
    /**
     * Base of already-worked time added to the current punch; `observeUser` reloads it before
     * starting the timer, so the timer does not depend on the `init` load finishing first.
     */
    private var totalWorkedSeconds: Long = 0

    init {
        observeUser()
        viewModelScope.launch { totalWorkedSeconds = clockInOutRepository.workedSeconds(userId) }
        // Captured and selected images both arrive as an Intent on `photoAction`; a media error
        // emits null instead.
        mediaProvider.onImageCaptured = { photoAction.value = it }
        mediaProvider.onImageSelected = { photoAction.value = it }
        mediaProvider.onMediaError = { photoAction.value = null }
    }

    // USER OBSERVATION
    private fun observeUser() {
        viewModelScope.launch {
            // If the repository returns no employee, nothing is loaded and every UI field keeps
            // its initial value.
            employeeRepository.employee(userId)?.let { employee ->
                loadUser(employee)
                // The timer is started only when the employee is currently clocked in.
                employee.activePunch?.let {
                    totalWorkedSeconds = clockInOutRepository.workedSeconds(userId)
                    startElapsedTimer(it)
                }
            }
        }
    }

    fun setEditingName(isEditing: Boolean) {
        viewModelScope.launch {
            if (isEditing) {
                isNameVisible.value = false
                // Hides the edit control while the inline name editor is open.
                hasEditPermission.value = false
                isNameEditable.value = true
                requestKeyboardFocus.call()
                beginNameEdit()
            } else {
                isNameEditable.value = false
                isNameVisible.value = true
                // Restores edit access from the last permission result, not unconditionally to
                // true.
                hasEditPermission.value = hasEditPermissionFullAccess
            }
        }
    }

    // USER
    fun updateUiState() {
        // The lambda parameter shadows the `currentUser` property, so inside this block
        // `currentUser` is the profile being shown and `this.currentUser` is the logged-in user.
        user?.let { currentUser ->
            // Basic UI elements
            name.value = currentUser.name
            roleName.value = currentUser.roleBasedOnStatus.roleName
            updateName.value = currentUser.name
            labelRolePermission.value = currentUser.roleBasedOnStatus.roleSecondaryColorRes
            hourlyPriceUpdated.value = currentUser

            // Visibility configuration
            isRenameVisible.value = currentUser.roleBasedOnStatus == UserRole.INVITED
            isTrackerVisible.value = currentUser.status == UserStatus.NON_APP_USER
            // Hidden for non-app-user profiles, and also whenever the logged-in user's own role is
            // UNASSIGNED.
            isRolePermissionVisible.value = (currentUser.roleBasedOnStatus != UserRole.NON_APP_USER
                    && this.currentUser?.roleBasedOnStatus != UserRole.UNASSIGNED)

            // Punch configuration
            punchInTypeText.value = when (currentUser.punchInType) {
                PunchInType.AUTO -> R.string.punch_in_type_auto
                PunchInType.MANUAL -> R.string.punch_in_type_manual
                PunchInType.NO_GPS -> R.string.punch_in_type_no_gps
                // With no punch type, non-app users show an empty label and everyone else shows
                // the onboarding-pending text.
                null -> if (currentUser.roleBasedOnStatus == UserRole.NON_APP_USER) R.string.empty else R.string.onboarding_pending
            }

            // Froly marks something missing, grey marks OK; for example, AUTO with auto punch-in
            // permissions disabled gives froly, and NO_GPS falls to the else branch and gives
            // grey.
            colorPunchType.value = when {
                currentUser.ignoreRolePermissions() -> {
                    if (currentUser.punchInType == null) R.color.construction_froly else R.color.construction_grey
                }
                currentUser.punchInType == PunchInType.AUTO -> {
                    if (currentUser.isAutoPunchInPermissionsEnabled) R.color.construction_grey else R.color.construction_froly
                }
                currentUser.punchInType == PunchInType.MANUAL -> {
                    if (currentUser.isManualPunchInPermissionsEnabled) R.color.construction_grey else R.color.construction_froly
                }
                else -> {
                    if (currentUser.punchInType == null) R.color.construction_froly else R.color.construction_grey
                }
            }

            // True only when role permissions apply and the chosen type's permission is off: AUTO
            // with auto disabled gives true, MANUAL with manual enabled gives false, and NO_GPS or
            // null gives false.
            punchTypePermissionsDisabled.value = (currentUser.ignoreRolePermissions()
                ||
                (if (currentUser.punchInType == PunchInType.AUTO) currentUser.isAutoPunchInPermissionsEnabled
                else currentUser.punchInType != PunchInType.MANUAL || currentUser.isManualPunchInPermissionsEnabled)).not()

            // Work settings
            currentUser.workSettings?.let { workHoursUpdated.value = it }

            // Hourly wage handling
            updateHourlyWageFlags(currentUser)
            updateHourlyWageMessage(currentUser)
        }
    }

    fun onDeleteEmployee() {
        refreshEmployee()

        // A clocked-in employee is sent to the clock-out confirmation first; otherwise the delete
        // confirmation receives the employee's name.
        user?.let { usr ->
            if (usr.activePunch == null) {
                navigate(ConfirmDeleteEmployeeDirections(employeeName = usr.name))
            } else {
                navigate(ActionOnlyNavDirections(R.id.action_employeeProfileFragment_to_confirmClockOutBeforeDeleteDialog))
            }
        }
    }

    // REFRESH LOGIC
    override fun onRefresh() {
        if (hasNamedUpdated) {
            setNavigationResult(bundleOf("key.success" to true), "key.action.refresh.employee")
            viewModelScope.launch { employeeRepository.refreshEmployees() }
        }
        // Called whether or not a notification was sent, so the refresh indicator always ends.
        finishRefresh()
    }

    /**
     * `setEditingName(false)` must run after `updatePermissions`, because it copies
     * `hasEditPermissionFullAccess` into `hasEditPermission`.
     */
    fun loadUser(user: User) {
        this.user = user
        updateUser = UpdateUserRequest(id = user.id)
        updateUiState()
        updatePermissions()
        setEditingName(false)
    }

    /**
     * Refreshes only work hours and the wage-related fields; name, role and permission LiveData
     * keep their values.
     */
    fun onUserUpdated(user: User) {
        this.user = user
        user.workSettings?.let { workHoursUpdated.value = it }
        updateHourlyWageFlags(user)
        updateHourlyWageMessage(user)
    }

    /**
     * Total = (now − clock-in, clamped at 0) + totalWorkedSeconds × 1000; for a clock-in 90 s ago
     * and 3600 worked seconds, that is 3,690,000 ms, and the first tick at delay 0 shows
     * 3,691,000.
     */
    fun startElapsedTimer(userActivePunch: Punch) {
        // Calculate offset from active punch clock-in time
        userActivePunch.clockedInAtUtc?.let { clockedInAtUtc ->
            val clockInMillis = dateTimeUtils.toEpochMillis(clockedInAtUtc)
            millis = DateTimeHelper.nowMillis() - clockInMillis
            // Clamping guards against a clock-in time that lies in the future relative to the
            // device clock.
            if (millis < 0L) {
                millis = 0L
            }
        }

        val storedElapsedMillis = TimeUnit.SECONDS.toMillis(totalWorkedSeconds)

        millis = storedElapsedMillis + millis

        timer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    millis += 1000
                    // `postValue` is required because `TimerTask.run` executes on the timer's own
                    // background thread.
                    elapsedTime.postValue(dateTimeUtils.formatElapsed(millis).formatDuration())
                }
            }, 0, 1000)
        }
    }

    fun updatePermissions() {
        // The helper is pointed at the loaded profile before any of its role and ownership checks
        // below are read.
        permissionHelper.user = user
        // Owners can edit anyone; admins can edit their own profile or, with `editEmployee`, any
        // non-owner; other roles can edit only their own profile.
        hasEditPermissionFullAccess = when (permissionHelper.role()) {
            null -> false
            UserRole.OWNER -> true
            UserRole.ADMIN -> permissionHelper.isOwnProfile() ||
                (permissionHelper.employeePermission()?.editEmployee == true && permissionHelper.userRole() != UserRole.OWNER)
            else -> permissionHelper.isOwnProfile()
        }
        hasEditPermission.value = hasEditPermissionFullAccess

        // Owners always get chat; admins need `addEmployee`, the profile must not be their own,
        // and the target must still be INVITED.
        hasChatPermission.value = when (permissionHelper.role()) {
            null -> false
            UserRole.OWNER -> true
            UserRole.ADMIN -> permissionHelper.employeePermission()?.addEmployee == true &&
                !permissionHelper.isOwnProfile() &&
                permissionHelper.user?.status == UserStatus.INVITED
            else -> false
        }

        // Owners can use this on every profile except their own; admins need `deleteEmployee`, and
        // the target must be neither themselves nor an owner.
        hasViewPermission.value = when (permissionHelper.role()) {
            null -> false
            UserRole.OWNER -> !permissionHelper.isOwnProfile()
            UserRole.ADMIN -> permissionHelper.employeePermission()?.deleteEmployee == true &&
                !permissionHelper.isOwnProfile() &&
                permissionHelper.userRole() != UserRole.OWNER
            else -> false
        }
    }

    /**
     * The first branch tests the raw `role` while the later ones test `roleBasedOnStatus`; for
     * example, `roleBasedOnStatus` UNASSIGNED with a price of 15 yields the assign-role message.
     */
    private fun updateHourlyWageMessage(user: User) {
        val roleUnassigned = UserRole.UNASSIGNED
        val hourlyPrice = user.hourlyPrice
        // A negative price counts as not set here, but it matches none of the explicit 0-or-null
        // branches below.
        val hasHourlyPrice = hourlyPrice != null && hourlyPrice > 0

        hourlyWageMessage.value = when {
            // Neither a role nor an hourly wage is set
            user.role == roleUnassigned && user.roleBasedOnStatus != UserRole.NON_APP_USER &&
                (hourlyPrice == 0 || hourlyPrice == null) -> R.string.assign_roles_and_fill_in_hourly_wage_to_complete_employee_profile
            // Hourly wage is set but the role is unassigned
            user.roleBasedOnStatus == roleUnassigned && hasHourlyPrice -> R.string.assign_role_to_complete_employee_profile
            // Role is assigned but hourly wage is missing
            user.roleBasedOnStatus != roleUnassigned &&
                (hourlyPrice == 0 || hourlyPrice == null) -> R.string.fill_in_hourly_wage_to_complete_employee_profile
            // Everything is valid, so no message is necessary
            else -> R.string.empty
        }
    }

    private fun updateHourlyWageFlags(user: User) {
        val roleUnassigned = UserRole.UNASSIGNED
        val hourlyPrice = user.hourlyPrice

        // Example: an assigned role with a price of 20 gives false; the same role with a price of
        // 0 or null gives true.
        enableHourlyPriceEdit.value = when {
            user.roleBasedOnStatus == roleUnassigned -> true // Role unassigned, price always editable
            hourlyPrice == 0 || hourlyPrice == null -> true // Hourly price is missing, editable
            else -> false // Otherwise, not editable
        }

        // Work hours can be edited only while no hourly price is set.
        enableWorkHoursEdit.value = hourlyPrice == 0 || hourlyPrice == null

        // Reads the raw `role`, not `roleBasedOnStatus`.
        isPunchInTypeSetUp.value = user.role == roleUnassigned
    }

    // OTHERS
    private suspend fun clockOut(clockInOutRequest: ClockInOutRequest) {
        // On success, the active punch is cleared locally before `onDeleteEmployee` runs, so that
        // call takes the confirm-delete branch even though `observeUser` reloads asynchronously.
        when (val result = clockInOutRepository.clockOut(clockInOutRequest)) {
            is DataSourceResult.Success -> {
                hideLoading()

                user?.activePunch = null

                // Marks that the employee list is stale, so the next `onRefresh` notifies the
                // caller and refreshes.
                hasNamedUpdated = true
                isCancelRenameVisible.value = false

                timer?.let { t ->
                    t.cancel()
                    millis = 0
                    timer = null
                }

                observeUser()
                onDeleteEmployee()
            }

            is DataSourceResult.Error -> {
                // On error, the timer keeps running and the local active punch is left unchanged.
                showError(result.dataSourceError)
            }
        }
    }

    /**
     * Cancelling the timer stops its background thread from posting to `elapsedTime` after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        mediaProvider.onCaptureCancelled = null
        mediaProvider.onSelectionCancelled = null
        mediaProvider.onPermissionDenied = null
        mediaProvider.onUploadStarted = null
        timer?.cancel()
        timer = null
    }
}

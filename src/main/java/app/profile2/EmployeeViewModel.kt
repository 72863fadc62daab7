/*
 * Backs an employee profile screen. It reads the target userId from saved state and, at
 * construction, loads punch hours and then the user through helper tasks. It turns the loaded User
 * into LiveData for name, role, punch-in method, price prompts and permission-gated buttons. The
 * shared fields user, hasEditPermission, elapsedMillis and needsRefresh link the steps: setUser
 * fills fields and permissions before it ends the loading state, and a successful clock-out sets
 * needsRefresh, which onRetryClicked later reads. A java.util.Timer thread ticks the elapsed
 * worked time once a second and posts formatted text back to the UI.
 */
package app.profile2

import android.content.Intent
import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.clockin.ClockInOutRequestBuilder
import app.core.DateTimeHelper
import app.media.capture.ImagePickerController
import app.media.capture.PayPeriodCalculator
import app.media.capture.UserPermissionChecker
import app.navigation.actions.DeleteEmployeeAction
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.net.form.FormParts
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.ui.signal
import com.solrolio.R
import app.ui.styledSuffix
import app.ui.unboxOrZero
import app.bundle.BundleFactory
import app.livedata.SingleLiveEvent
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.WorkSettings
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class EmployeeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appPreferences: AppPreferences,
    private val availabilityProvider: UserPermissionChecker,
    internal val userRepository: UserRepository,
    internal val dateTimeUtils: DateTimeHelper,
    internal val mediaProvider: ImagePickerController,
    multipartBuilder: FormParts,
    internal val requestBuilder: ClockInOutRequestBuilder,
    internal val punchRepository: PunchRepository,
    internal val payPeriodProvider: PayPeriodCalculator,
) : BaseViewModel() {

    /**
     * If the argument key is absent, require throws IllegalArgumentException at construction; if
     * the key is present with a null value, userId is null.
     */
    internal val userId: String? = run {
        require(savedStateHandle.contains("userId")) {
            "Required argument \"userId\" is missing and does not have an android:defaultValue"
        }
        savedStateHandle.get<String>("userId")
    }
    /**
     * Set only by setUser; every UI-derivation method here returns early or does nothing while it
     * is null.
     */
    internal var user: User? = null
    internal var updateUserRequest: UpdateUserRequest? = null
    /**
     * Becomes true after a successful clock-out, so onRetryClicked publishes a refresh result
     * before navigating back.
     */
    internal var needsRefresh = false
    /**
     * Cached by updatePermissions so that setLoadingState(false) can restore the edit button
     * without recomputing permissions.
     */
    internal var hasEditPermission = false


    /**
     * Read once at construction; later changes to the stored user are not reflected here.
     */
    val currentUser = appPreferences.getUser()


    val isLoading = MutableLiveData<Boolean>()
    val employeeName = MutableLiveData<String>()
    val roleName = MutableLiveData<Int>()
    val roleColorRes = MutableLiveData<Int>()
    val employeeLiveData = MutableLiveData<User>()
    val navigationEvent = SingleLiveEvent<Intent>()

    // Permission gating
    val canEditRole = MutableLiveData<Boolean>()
    val showManagerActions = MutableLiveData<Boolean>()
    val canDeleteEmployee = MutableLiveData<Boolean>()

    // Screen state
    val showProgress = MutableLiveData<Boolean>()
    val showContent = MutableLiveData<Boolean>()
    val showEditButton = MutableLiveData<Boolean>()
    val refreshEvent = SingleLiveEvent<Unit>()

    val employeeNameTitle = MutableLiveData<String>()
    val isInvited = MutableLiveData<Boolean>()
    val showHourlyPriceHint = MutableLiveData<Boolean>()
    val isNonAppUser = MutableLiveData<Boolean>()
    val showInviteButton = MutableLiveData<Boolean>()
    val showActions = MutableLiveData<Boolean>()
    val showPunchSettings = MutableLiveData<Boolean>()

    // Punch-driven UI
    val isClockedIn = MutableLiveData<Boolean>()
    /**
     * Non-null only while a ticking timer exists; clockInOut and onCleared cancel it and reset it
     * to null.
     */
    internal var elapsedTimer: Timer? = null
    internal var elapsedMillis: Long = 0
    /**
     * Added on top of the time since clock-in each time startElapsedTimer runs.
     */
    var initialElapsedSeconds: Long = 0
    val punchStatusText = MutableLiveData<Pair<Spannable, Int>>()
    val showAutoPunchWarning = MutableLiveData<Boolean>()
    val elapsedTimeText = MutableLiveData<Spannable>()

    val punchInTypeLabelRes = MutableLiveData<Int>()
    val punchInTypeColorRes = MutableLiveData<Int>()

    val workSettingsLiveData = MutableLiveData<WorkSettings>()

    // Flags for price prompts
    val isHourlyPriceMissing = MutableLiveData<Boolean>()
    val isRoleUnassigned = MutableLiveData<Boolean>()

    // Label resource based on role and hourly price
    val hourlyPriceLabelRes = MutableLiveData<Int>()

    // Derived: whether this profile is for the current user
    internal val isSelf: Boolean = appPreferences.getUser()?.id == userId

    // Media picker callbacks
    init {
        // Hours first, so the elapsed timer that the user's load starts counts the worked time.
        viewModelScope.launch { PunchHoursLoadTask(this@EmployeeViewModel)(); UserLoader(this@EmployeeViewModel).load() }

        // The picker controller's callbacks are bound at construction; onCleared later drops the
        // controller's launcher references.
        mediaProvider.onCameraPermissionDenied =
            MapCallbackLambda(this, 0)
        mediaProvider.onStoragePermissionDenied =
            ThresholdLambda(this, 0)
        mediaProvider.onImagesReady =
            FileSelectionLambda(this, 0)
    }

    /**
     * Always submits through punchRepository.clockOut. Results that are neither Success nor Error
     * are ignored.
     */
    suspend fun clockInOut(request: ClockInOutRequest) {
        when (val result = punchRepository.clockOut(request)) {
            is DataSourceResult.Success -> {
                hideLoading()
                // Clearing the active punch here makes showClockStatusMessage take its no-punch
                // branch below.
                user?.activePunch = null
                needsRefresh = true
                isClockedIn.setValue(false)
                // Cancelling stops the background thread from posting more elapsed-time text after
                // the clock-out.
                elapsedTimer?.let {
                    it.cancel()
                    elapsedMillis = 0L
                    elapsedTimer = null
                }
                viewModelScope.launch { PunchHoursLoadTask(this@EmployeeViewModel)() }
                showClockStatusMessage()
            }

            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }

            else -> {}
        }
    }


    fun setLoadingState(isLoadingNow: Boolean) {
        // Runs on viewModelScope, so the setValue calls execute on the main dispatcher even when a
        // background caller invokes this.
        viewModelScope.launch {
            if (isLoadingNow) {
                showContent.setValue(false)
                showEditButton.setValue(false)
                showProgress.setValue(true)
                refreshEvent.signal()
                emitDismiss()
            } else {
                showProgress.setValue(false)
                showContent.setValue(true)
                // The edit button reappears only if updatePermissions granted it earlier, so
                // setUser calls updatePermissions before this.
                showEditButton.setValue(hasEditPermission)
            }
        }
    }

    /**
     * Does nothing while user is null. canEditRole example: a MANAGER profile viewed by an
     * UNASSIGNED current user gives false.
     */
    internal fun populateUserFields() {
        user?.let { u ->
            employeeName.setValue(u.name)
            roleName.setValue(u.roleBasedOnStatus.roleName)
            employeeNameTitle.setValue(u.name)
            roleColorRes.setValue(u.roleBasedOnStatus.roleSecondaryColorRes)
            employeeLiveData.setValue(u)
            isInvited.setValue(u.roleBasedOnStatus == UserRole.INVITED)
            isNonAppUser.setValue(u.status == UserStatus.NON_APP_USER)
            canEditRole.setValue(
                u.roleBasedOnStatus != UserRole.NON_APP_USER &&
                    currentUser?.roleBasedOnStatus != UserRole.UNASSIGNED
            )
            showManagerActions.setValue(
                currentUser?.isImOwnerOrManager() == true &&
                    u.roleBasedOnStatus != UserRole.NON_APP_USER &&
                    !isSelf
            )

            punchInTypeLabelRes.setValue(when (u.punchInType) {
                PunchInType.AUTO -> R.string.auto_punch_in
                PunchInType.MANUAL -> R.string.manual_punch_in
                PunchInType.NO_GPS -> R.string.no_gps_punch_in
                // With no chosen method, a non-app user gets the manual-only label; every other
                // user gets the generic prompt.
                null -> if (u.roleBasedOnStatus == UserRole.NON_APP_USER) R.string.manual_only_user else R.string.punch_in_method
            })

            // The secondary colour also covers a missing punch-in type, while the warning below
            // stays false in that case.
            punchInTypeColorRes.setValue(
                if (determineShowAlertAutopunch(u)) R.color.secondary_color else R.color.primary_color
            )

            // Warn when the chosen AUTO/MANUAL punch-in type lacks its permissions
            showAutoPunchWarning.setValue(
                !u.ignoreRolePermissions() && when (u.punchInType) {
                    PunchInType.AUTO -> !u.isAutoPunchInPermissionsEnabled()
                    PunchInType.MANUAL -> !u.isManualPunchInPermissionsEnabled()
                    else -> false
                }
            )

            u.workSettings?.let { workSettingsLiveData.setValue(it) }

            updatePriceFlags(u)
            updateHourlyPriceLabel(u)
        }
    }

    /**
     * When role permissions are ignored, only a missing punch-in type raises the alert. Otherwise
     * AUTO or MANUAL alert when their permissions are off, and NO_GPS never alerts.
     */
    private fun determineShowAlertAutopunch(user: User): Boolean {
        if (user.ignoreRolePermissions()) {
            return user.punchInType == null
        }
        return when (user.punchInType) {
            PunchInType.AUTO -> !user.isAutoPunchInPermissionsEnabled()
            PunchInType.MANUAL -> !user.isManualPunchInPermissionsEnabled()
            else -> user.punchInType == null
        }
    }

    /**
     * A null user with no active punch leads to no navigation, though the loading state is still
     * hidden.
     */
    fun showClockStatusMessage() {
        hideLoading()
        if (user?.activePunch == null) {
            user?.let {
                navigateTo(DeleteEmployeeAction(it.name))
            }
        } else {
            navigateTo(ActionOnlyNavDirections(R.id.action_clock_out))
        }
    }

    /**
     * Order matters: fields first, then permissions (which set hasEditPermission), then the
     * loading state that reads it.
     */
    fun setUser(user: User) {
        this.user = user
        updateUserRequest = UpdateUserRequest(user.id)
        populateUserFields()
        updatePermissions()
        setLoadingState(false)
    }

    /**
     * Example: clock-in 90 s ago with initialElapsedSeconds 3600 gives 3,690,000 ms. The first
     * tick runs at once, adds 1000 ms and shows 3,691,000 ms.
     */
    fun startElapsedTimer(punch: com.solrolio.entity.punch.Punch) {
        val clockedIn = punch.clockedInAtUtc
        // Without a clock-in time, the previous elapsedMillis is kept and the initial seconds are
        // added to it.
        if (clockedIn != null) {
            val inMillis = dateTimeUtils.parseDefaultMillis(clockedIn)
            elapsedMillis = dateTimeUtils.utcNowMillis() - inMillis
            // Clamped so that a clock-in stamp later than the device's UTC now does not produce
            // negative elapsed time.
            if (elapsedMillis < 0) elapsedMillis = 0
        }

        elapsedMillis += TimeUnit.SECONDS.toMillis(initialElapsedSeconds)
        val t = Timer()
        t.schedule(object : TimerTask() {
            override fun run() {
                elapsedMillis += 1000
                // postValue is used because TimerTask runs on the Timer's own thread, not the main
                // thread.
                elapsedTimeText.postValue(
                    dateTimeUtils.formatHms(elapsedMillis).styledSuffix()
                )
            }
        }, 0, 1000)
        elapsedTimer = t
    }

    /**
     * The provider is pointed at the displayed user before any role or permission query below.
     */
    internal fun updatePermissions() {
        availabilityProvider.otherUser = user
        val role = availabilityProvider.getUserRole()
        // A null role denies editing. An OWNER edits anyone. A MANAGER edits themself, or a
        // non-owner when editEmployee is granted. Other roles can edit only themselves.
        val canEdit = when (role) {
            null -> false
            UserRole.OWNER -> true
            UserRole.MANAGER -> availabilityProvider.isSameUser() ||
                (availabilityProvider.getEmployeePermission()?.editEmployee == true &&
                    availabilityProvider.getOtherUserRole() != UserRole.OWNER)
            else -> availabilityProvider.isSameUser()
        }
        hasEditPermission = canEdit
        showEditButton.setValue(canEdit)

        // Managers may invite only other users whose status is INVITED and only with addEmployee;
        // owners may always invite.
        val canInvite = when (availabilityProvider.getUserRole()) {
            UserRole.OWNER -> true
            UserRole.MANAGER ->
                availabilityProvider.getEmployeePermission()?.addEmployee == true &&
                    !availabilityProvider.isSameUser() &&
                    availabilityProvider.otherUser?.status == com.solrolio.enums.UserStatus.INVITED
            else -> false
        }
        showInviteButton.setValue(canInvite)

        // Nobody can delete themselves, and a manager also needs deleteEmployee and cannot delete
        // an owner.
        val canDelete = when (availabilityProvider.getUserRole()) {
            UserRole.OWNER -> !availabilityProvider.isSameUser()
            UserRole.MANAGER ->
                availabilityProvider.getEmployeePermission()?.deleteEmployee == true &&
                    !availabilityProvider.isSameUser() &&
                    availabilityProvider.getOtherUserRole() != UserRole.OWNER
            else -> false
        }
        canDeleteEmployee.setValue(canDelete)
    }

    /**
     * The first matching branch wins, and a price of 0 counts as missing. Example:
     * roleBasedOnStatus MANAGER with hourlyPrice null skips the first two branches and yields
     * assign_role_based_on_price.
     */
    internal fun updateHourlyPriceLabel(user: User) {
        val label = when {
            // This branch tests role, whereas the next two test roleBasedOnStatus.
            user.role == UserRole.UNASSIGNED && user.roleBasedOnStatus != UserRole.NON_APP_USER &&
                (user.hourlyPrice?.let{it == 0} == true || user.hourlyPrice == null) ->
                R.string.add_hourly_price
            user.roleBasedOnStatus == UserRole.UNASSIGNED &&
                user.hourlyPrice != null && user.hourlyPrice.unboxOrZero() > 0 ->
                R.string.add_price_for_role
            user.roleBasedOnStatus != UserRole.UNASSIGNED &&
                (user.hourlyPrice?.let{it == 0} == true || user.hourlyPrice == null) ->
                R.string.assign_role_based_on_price
            else -> R.string.manual_only_user
        }
        hourlyPriceLabelRes.setValue(label)
    }

    internal fun updatePriceFlags(user: User) {
        // The hint shows when either the role is unassigned or the price is null or 0.
        val missingRole = user.roleBasedOnStatus == UserRole.UNASSIGNED ||
            (user.hourlyPrice?.let{it == 0} == true || user.hourlyPrice == null)
        showHourlyPriceHint.setValue(missingRole)
        isHourlyPriceMissing.setValue(user.hourlyPrice?.let{it == 0} == true || user.hourlyPrice == null)
        // Uses role rather than roleBasedOnStatus, unlike the hint flag above.
        isRoleUnassigned.setValue(user.role == UserRole.UNASSIGNED)
    }

    /**
     * The refresh result and the user update happen only after a successful clock-out. The screen
     * navigates back in every case.
     */
    override fun onRetryClicked() {
        if (needsRefresh) {
            val result = BundleFactory.bundleOf(
                Pair("key.success", true)
            )
            postResult(result, "key.action.refresh.employee")

            viewModelScope.launch { UserUpdateSuspend() }
        }
        navigateBack()
    }

    /**
     * Stops the ticking thread and releases the launchers held by the picker controller when the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        elapsedTimer?.cancel()
        elapsedTimer = null
        mediaProvider.permissionsLauncher = null
        mediaProvider.cameraPermissionLauncher = null
        mediaProvider.galleryLauncher = null
        mediaProvider.cameraLauncher = null
    }
}

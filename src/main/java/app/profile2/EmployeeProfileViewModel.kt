/*
 * Loads the user named by the saved-state userId when created, then fills LiveData with that
 * user's role-based permission list, the role's stored config toggles, and which toggles the
 * viewer may change. currentUser is shared by refreshUserState and computeRoleConfigs.
 * refreshUserState must run first because it hands the user to availabilityProvider, whose
 * selectedUser the edit-times rule reads. Role and toggle handlers make sure pendingUserUpdate
 * exists, and pushUserUpdate sends it, setting refreshPending on success so onRetryClicked posts a
 * refresh result before leaving.
 */
package app.profile2

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.media.capture.AssignableRolesProvider
import app.media.capture.UserPermissionChecker
import app.clockin.ContactListHolder
import app.clockin.EntryMapHolder
import app.sync2.UserRepository
import app.punch.viewmodel.DateRangeRoleLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.permission.PermissionStatus
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import com.solrolio.enums.Permission
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserRoleConfigType
import kotlinx.coroutines.launch

class EmployeeProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val userPermissionBuilder: ContactListHolder,
    private val userRoleConfigBuilder: EntryMapHolder,
    private val availabilityProvider: UserPermissionChecker,
    val roleProvider: AssignableRolesProvider,
    val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Read once at construction. A missing key fails the require and a key stored with null fails
     * the elvis. Both throw IllegalArgumentException, so the view model cannot be built without an
     * id.
     */
    val userId: String = run {
        require(savedStateHandle.contains("userId")) {
            "Required argument \"userId\" is missing and does not have an android:defaultValue"
        }
        savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }

    /**
     * Stays null until the initial load succeeds with a user; refreshUserState returns early while
     * it is null.
     */
    var currentUser: User? = null

    /**
     * Set to true only after a successful update and never reset here; onRetryClicked uses it to
     * decide whether to post the refresh result.
     */
    var refreshPending = false
    /**
     * Must be non-null before pushUserUpdate runs, since requireNotNull there throws otherwise. It
     * is not cleared after sending, so a later push resends the same request object.
     */
    var pendingUserUpdate: UpdateUserRequest? = null

    val permissionsLiveData: MutableLiveData<Pair<List<PermissionStatus>, UserRole>> =
        MutableLiveData()
    val roleConfigLiveData: MutableLiveData<Map<UserRoleConfigType, Boolean>> = MutableLiveData()
    val canEditRolesLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val isAssignedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val primaryAvailabilityLiveData = MutableLiveData<Boolean>()
    val secondaryAvailabilityLiveData = MutableLiveData<Boolean>()
    val roleConfigMapLiveData = MutableLiveData<Map<UserRoleConfigType, Boolean>>()

    init {
        // The permission list and the toggles are built only when the result is Success with a
        // non-null user; a Success without a user just hides loading.
        viewModelScope.launch {
            // Loading starts as soon as the view model exists.
            showLoading()
            val result = userRepository.loadUserById(userId)
            hideLoading()
            if (result is DataSourceResult.Success) {
                result.data?.user?.let { user ->
                    currentUser = user
                    // Must come before computeRoleConfigs: it sets
                    // availabilityProvider.selectedUser, which the edit-times rule there reads.
                    refreshUserState()
                    computeRoleConfigs()
                }
            } else if (result is DataSourceResult.Error) {
                // A result that is neither Success nor Error leaves every LiveData unset.
                handleError(result.dataSourceError)
            }
        }
    }

    fun refreshUserState() {
        val user = currentUser ?: return
        availabilityProvider.selectedUser = user

        val permissionsLd = permissionsLiveData
        val permissions = userPermissionBuilder.items
        // The holder's list is reused: it is cleared and refilled on every call, and for the four
        // permissioned roles that same list object is what gets posted.
        permissions.clear()

        // Example: a MANAGER yields four entries, with company settings marked false and the other
        // three true. The four roles without permissions get a new empty list, while any role not
        // named here gets the just-cleared holder list, which is also empty.
        val permissionList: List<PermissionStatus> = when (user.role) {
            UserRole.OWNER -> {
                permissions.addAll(listOf(
                    PermissionStatus(Permission.PERMISSIONS_MANAGE_SUBSCRIPTION, true),
                    PermissionStatus(Permission.PERMISSIONS_ALL_PROJECT_ACCESS, true),
                    PermissionStatus(Permission.PERMISSIONS_ALL_WORKLOG_ACCESS, true),
                    PermissionStatus(Permission.PERMISSIONS_ALL_EMPLOYEE_ACCESS, true)
                ))
                permissions
            }
            UserRole.MANAGER -> {
                permissions.addAll(listOf(
                    PermissionStatus(Permission.PERMISSIONS_MANAGE_COMPANY_SETTINGS, false),
                    PermissionStatus(Permission.PERMISSIONS_ALL_PROJECT_ACCESS, true),
                    PermissionStatus(Permission.PERMISSIONS_ALL_WORKLOG_ACCESS, true),
                    PermissionStatus(Permission.PERMISSIONS_VIEW_ALL_EMPLOYEE_CARDS, true)
                ))
                permissions
            }
            UserRole.SUPERVISOR -> {
                permissions.addAll(listOf(
                    PermissionStatus(Permission.PERMISSIONS_EDIT_DELETE_PROJECTS, false),
                    PermissionStatus(Permission.PERMISSIONS_VIEW_EMPLOYEE_CLOCKED_IN, true),
                    PermissionStatus(Permission.PERMISSIONS_VIEW_OWN_EMPLOYEE_CARD, true),
                    PermissionStatus(Permission.PERMISSIONS_CLOCK_IN_OUT_TEAM_MEMBERS, true)
                ))
                permissions
            }
            UserRole.LABOURER -> {
                permissions.addAll(listOf(
                    PermissionStatus(Permission.PERMISSION_CREATE_EDIT_DELETE_PROJECTS, false),
                    PermissionStatus(Permission.PERMISSIONS_VIEW_AND_EXPORT_OWN_WORKLOG, true),
                    PermissionStatus(Permission.PERMISSIONS_VIEW_OWN_EMPLOYEE_CARD, true)
                ))
                permissions
            }
            UserRole.NON_APP_USER, UserRole.UNASSIGNED, UserRole.INVITED, UserRole.DEACTIVATED -> emptyList()
            else -> permissions
        }
        // Posted together with the role so observers receive both in one update.
        permissionsLd.value = Pair(permissionList, user.role)

        val rolesLd = roleConfigLiveData
        val roles = userRoleConfigBuilder.entries
        // Cleared first so keys set for the previous user's role do not carry over; switching from
        // SUPERVISOR to LABOURER leaves only LABOURER's three keys.
        roles.clear()

        val permissionsObj = user.permissions
        val roleConfigs: Map<UserRoleConfigType, Boolean> = when (user.role) {
            UserRole.MANAGER -> {
                val employee = permissionsObj.employee
                // One toggle stands for three stored flags: add=true, edit=true and delete=false
                // gives false.
                roles[UserRoleConfigType.ADD_EDIT_DELETE_EMPLOYEE] =
                    employee.addEmployee && employee.deleteEmployee && employee.editEmployee
                roles[UserRoleConfigType.UPGRADE_EMPLOYEES] =
                    permissionsObj.employee.promoteEmployee
                roles
            }
            UserRole.SUPERVISOR -> {
                roles[UserRoleConfigType.VIEW_ALL_WORK_LOGS] =
                    permissionsObj.workLog.viewAllWorkLog
                roles[UserRoleConfigType.ABILITY_TO_EDIT_TIMES] =
                    permissionsObj.punchIn.editAllClockTimes
                roles[UserRoleConfigType.CREATE_NEW_PROJECTS] =
                    permissionsObj.projectPermission.createProject
                roles[UserRoleConfigType.ADD_CLOCK_IN_OUT] = permissionsObj.punchIn.addClockInOut
                roles
            }
            UserRole.LABOURER -> {
                roles[UserRoleConfigType.VIEW_WHO_CLOCKED_IN] =
                    permissionsObj.punchIn.viewEmployeeClockedIn
                roles[UserRoleConfigType.ABILITY_TO_EDIT_TIMES] =
                    permissionsObj.punchIn.editOwnClockTimes
                roles[UserRoleConfigType.CLOCK_IN_OTHER_EMPLOYEE] =
                    permissionsObj.punchIn.clockInOutEmployee
                roles
            }
            UserRole.NON_APP_USER, UserRole.UNASSIGNED, UserRole.INVITED, UserRole.DEACTIVATED -> {
                // A fresh, empty map for roles without configurable permissions
                LinkedHashMap()
            }
            else -> roles
        }
        rolesLd.value = roleConfigs

        val isUnassigned = user.role == UserRole.UNASSIGNED
        // Only UNASSIGNED counts as not assigned; INVITED, DEACTIVATED and NON_APP_USER still post
        // true.
        isAssignedLiveData.value = !(isUnassigned)
        // Posted last, after the permission and toggle LiveData, so those values are already set
        // when user observers run.
        userLiveData.value = user
    }

    fun pushUserUpdate() {
        viewModelScope.launch {
            showLoading()
            // requireNotNull throws IllegalArgumentException inside the coroutine if no request
            // was prepared.
            val result = userRepository.updateUser(requireNotNull(pendingUserUpdate))
            hideLoading()
            if (result is DataSourceResult.Success) {
                // Only a successful send sets the flag that makes onRetryClicked post the refresh
                // result.
                refreshPending = true
            } else if (result is DataSourceResult.Error) {
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Decides per toggle whether the viewer may change it, using availabilityProvider's
     * permissions rather than the viewed user's stored values. Every toggle needs editing not
     * disabled and employeePermission().editEmployee true. A null permission object makes the ==
     * true checks false.
     */
    fun computeRoleConfigs() {
        val availabilityLd = roleConfigMapLiveData
        val provider = availabilityProvider

        val configs = linkedMapOf<UserRoleConfigType, Boolean>()
        // Needs add, edit and delete together; add and edit granted with delete missing gives
        // false.
        configs[UserRoleConfigType.ADD_EDIT_DELETE_EMPLOYEE] =
            !(provider.isEditingDisabled()) && (provider.employeePermission()?.addEmployee == true) &&
            (provider.employeePermission()?.editEmployee == true) &&
            (provider.employeePermission()?.deleteEmployee == true)

        // Needs edit plus all three promote flags, so lacking promoteManager alone turns upgrading
        // off.
        configs[UserRoleConfigType.UPGRADE_EMPLOYEES] =
            !(provider.isEditingDisabled()) && (provider.employeePermission()?.editEmployee == true) &&
            (provider.employeePermission()?.promoteSupervisor == true) &&
            (provider.employeePermission()?.promoteEmployee == true) &&
            (provider.employeePermission()?.promoteManager == true)
        configs[UserRoleConfigType.VIEW_ALL_WORK_LOGS] =
            !(provider.isEditingDisabled()) && (provider.employeePermission()?.editEmployee == true) &&
            (provider.currentUser?.permissions?.workLog?.viewAllWorkLog == true)

        // OWNER passes once the shared checks hold. For a MANAGER viewer the result depends on the
        // viewed user's role: a MANAGER needs editAllClockTimes, and a SUPERVISOR or LABOURER
        // needs editOwnClockTimes. Example: a manager viewing a labourer, with editOwnClockTimes
        // true, editing enabled and editEmployee true, gives true. Every other viewer role gets
        // false.
        configs[UserRoleConfigType.ABILITY_TO_EDIT_TIMES] = !(provider.isEditingDisabled()) &&
                (provider.employeePermission()?.editEmployee == true) && when (provider.currentUserRole()) {
            UserRole.OWNER -> true
            UserRole.MANAGER -> when (provider.selectedUser?.role) {
                UserRole.MANAGER -> provider.punchInPermission()?.editAllClockTimes == true
                UserRole.SUPERVISOR -> provider.punchInPermission()?.editOwnClockTimes == true
                UserRole.LABOURER -> provider.punchInPermission()?.editOwnClockTimes == true
                else -> false
            }
            else -> false
        }
        configs[UserRoleConfigType.CREATE_NEW_PROJECTS] =
            !(provider.isEditingDisabled()) && (provider.employeePermission()?.editEmployee == true) &&
            (provider.currentUser?.permissions?.projectPermission?.createProject == true)

        configs[UserRoleConfigType.ADD_CLOCK_IN_OUT] = !(provider.isEditingDisabled()) &&
                (provider.employeePermission()?.editEmployee == true) &&
                (provider.punchInPermission()?.addClockInOut == true)

        configs[UserRoleConfigType.VIEW_WHO_CLOCKED_IN] = !(provider.isEditingDisabled()) &&
                (provider.employeePermission()?.editEmployee == true) &&
                (provider.punchInPermission()?.viewEmployeeClockedIn == true)

        configs[UserRoleConfigType.CLOCK_IN_OTHER_EMPLOYEE] = !(provider.isEditingDisabled()) &&
                (provider.employeePermission()?.editEmployee == true) &&
                (provider.punchInPermission()?.clockInOutEmployee == true)
        availabilityLd.value = configs

        // Each LiveData gets its own isAvailable() call, so they hold the same value unless it
        // changes between the two calls.
        primaryAvailabilityLiveData.value = provider.isAvailable()
        secondaryAvailabilityLiveData.value = provider.isAvailable()

        // Based on the viewed user: true only for MANAGER, SUPERVISOR or LABOURER. It is false for
        // OWNER, for the inactive roles, and before a user is loaded.
        canEditRolesLiveData.value = currentUser?.role == UserRole.MANAGER ||
                currentUser?.role == UserRole.SUPERVISOR ||
                currentUser?.role == UserRole.LABOURER
    }

    /** The viewed user, as the role screen reads it. */
    val selectedUser: User? get() = currentUser

    /** Starts a fresh request for the role or permission the user picks next. */
    fun prepareRoleSelection() {
        // Discards any earlier pending request and starts again from one that carries only userId.
        pendingUserUpdate = UpdateUserRequest(userId)
    }

    /** The role picked in the role sheet is saved for the viewed user. */
    fun onRoleChanged(role: UserRole) {
        // Reuses an existing request, so choices made since prepareRoleSelection stay in it.
        if (pendingUserUpdate == null) pendingUserUpdate = UpdateUserRequest(userId)
        DateRangeRoleLambda(1, this).invoke(role)
    }

    /** A toggled permission switch is saved for the viewed user. */
    fun onRoleConfigChanged(type: UserRoleConfigType, status: Boolean) {
        if (pendingUserUpdate == null) pendingUserUpdate = UpdateUserRequest(userId)
        ApplyRolePermissionSuspend(type, status)
        // Sends right away, so each switch flip triggers its own update call.
        pushUserUpdate()
    }

    override fun onRetryClicked() {
        // After a successful update, posts success=true under the refresh action key and sends
        // pendingUserUpdate again; the screen is left in every case.
        if (refreshPending) {
            postResult(bundleOf("key.success" to true), "key.action.refresh.employee.profile")
            pushUserUpdate()
        }
        navigateBack()
    }
}

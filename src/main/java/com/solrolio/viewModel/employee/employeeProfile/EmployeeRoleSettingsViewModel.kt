/*
 * Loads one employee, identified by the userId navigation argument, and publishes through LiveData
 * what that employee's role allows and which role settings the session may change.
 * refreshPermissionState rebuilds the shared collections in PermissionStatusStore and
 * RoleConfigStore from the loaded user and records that user as userSession.selectedUser.
 * buildRoleConfigs then reads that selection, together with the session's own permissions, to
 * decide which toggles are editable. submitUserUpdate sends the request held in updateUserRequest
 * and runs the returned user through both methods again. onRefresh sends that pending update and
 * leaves the screen.
 */
package com.solrolio.viewModel.employee.employeeProfile

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import app.onboarding3.BaseViewModel

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.permission.PermissionStatus
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.Permission
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserRoleConfigType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import repository.HeadOfficeRepository

import session.ResourceProvider
import session.UserSession

import store.PermissionStatusStore
import store.RoleConfigStore

/**
 * Store collections are cleared and refilled in place by refreshPermissionState, so anything else
 * holding those collections sees each rebuild.
 */
@HiltViewModel
class EmployeeRoleSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val permissionStore: PermissionStatusStore,
    val roleConfigStore: RoleConfigStore,
    val userSession: UserSession,
    val resourceProvider: ResourceProvider,
    val employeeRepository: HeadOfficeRepository,
) : BaseViewModel() {
    /**
     * Read once at construction. A missing key and a null value each throw
     * IllegalArgumentException, so the ViewModel cannot be created without the argument.
     */
    val userId: String = run {
        if (!savedStateHandle.contains("userId")) {
            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }
    /**
     * Employee being shown. While it is null, refreshPermissionState returns at once. After a
     * successful update it is replaced by the server's copy.
     */
    var user: User? = null

    /**
     * Pairs the permission summary with the role it was built for, so observers get both in one
     * emission.
     */
    val permissionStatuses = MutableLiveData<Pair<List<PermissionStatus>, UserRole>>()
    /**
     * Setting values held by the shown employee. Only the settings that apply to that employee's
     * role are present as keys.
     */
    val roleConfigs = MutableLiveData<Map<UserRoleConfigType, Boolean>>()
    val hasAdvancedRole = MutableLiveData<Boolean>()
    /**
     * Pending changes. submitUserUpdate sends nothing while this is null.
     */
    var updateUserRequest: UpdateUserRequest? = null
    val userLiveData = MutableLiveData<User>()
    val isRoleAssigned = MutableLiveData<Boolean>()
    val hasFullAccess = MutableLiveData<Boolean>()
    val hasPartialAccess = MutableLiveData<Boolean>()
    /**
     * Whether the session may change each setting. Unlike roleConfigs, it always carries all eight
     * keys.
     */
    val roleConfigsUpdate = MutableLiveData<Map<UserRoleConfigType, Boolean>>()
    /**
     * When true, onRefresh sends the pending update before navigating back.
     */
    var refreshPending = false

    init {
        // Runs on viewModelScope, so it is cancelled together with the ViewModel.
        viewModelScope.launch {
            loadUser()
        }
    }

    fun refreshPermissionState() {
        val u = user ?: return

        // This must happen before buildRoleConfigs, whose ABILITY_TO_EDIT_TIMES rule reads
        // selectedUser's role.
        userSession.selectedUser = u

        // permissions starts as the same list object as the store's, so the entries added below
        // are what permissionStatuses publishes. Clearing first drops the previous user's entries.
        val list = permissionStore.statuses
        var permissions: List<PermissionStatus> = list
        list.clear()

        when (u.role) {
            UserRole.OWNER -> list += listOf(
                PermissionStatus(
                    Permission.PERMISSIONS_MANAGE_SUBSCRIPTION,
                    true
                ),
                PermissionStatus(Permission.PERMISSIONS_ALL_PROJECT_ACCESS, true),
                PermissionStatus(Permission.PERMISSIONS_ALL_WORKLOG_ACCESS, true),
                PermissionStatus(Permission.PERMISSIONS_ALL_EMPLOYEE_ACCESS, true),
            )

            UserRole.MANAGER -> list += listOf(
                PermissionStatus(
                    Permission.PERMISSIONS_MANAGE_COMPANY_SETTINGS,
                    false
                ),
                PermissionStatus(Permission.PERMISSIONS_ALL_PROJECT_ACCESS, true),
                PermissionStatus(Permission.PERMISSIONS_ALL_WORKLOG_ACCESS, true),
                PermissionStatus(Permission.PERMISSIONS_VIEW_ALL_EMPLOYEE_CARDS, true),
            )

            UserRole.SUPERVISOR -> list += listOf(
                PermissionStatus(Permission.PERMISSIONS_EDIT_DELETE_PROJECTS, false),
                PermissionStatus(Permission.PERMISSIONS_VIEW_EMPLOYEE_CLOCKED_IN, true),
                PermissionStatus(Permission.PERMISSIONS_VIEW_OWN_EMPLOYEE_CARD, true),
                PermissionStatus(Permission.PERMISSIONS_CLOCK_IN_OUT_TEAM_MEMBERS, true),
            )

            UserRole.LABOURER -> list += listOf(
                PermissionStatus(
                    Permission.PERMISSION_CREATE_EDIT_DELETE_PROJECTS,
                    false
                ),
                PermissionStatus(Permission.PERMISSIONS_VIEW_AND_EXPORT_OWN_WORKLOG, true),
                PermissionStatus(Permission.PERMISSIONS_VIEW_OWN_EMPLOYEE_CARD, true),
            )

            // For these roles the store's list is left cleared, and a separate empty list is
            // published instead.
            UserRole.NON_APP_USER,
            UserRole.UNASSIGNED,
            UserRole.INVITED,
            UserRole.DEACTIVATED,
                -> {
                // Roles without a permission summary show an empty list
                permissions = emptyList()
            }

            else -> Unit
        }
        permissionStatuses.setValue(permissions to u.role)

        // Cleared in place like the status list. OWNER falls to else here, so an owner publishes
        // an empty map.
        var config = roleConfigStore.configs
        config.clear()

        val permissions1 = u.permissions

        when (u.role) {
            UserRole.MANAGER -> {
                // All three employee flags must be true. For example, add=true, delete=true and
                // edit=false gives false.
                config[UserRoleConfigType.ADD_EDIT_DELETE_EMPLOYEE] =
                    permissions1.employee.let { it.addEmployee && it.deleteEmployee && it.editEmployee }
                config[UserRoleConfigType.UPGRADE_EMPLOYEES] = permissions1.employee.promoteEmployee
            }

            UserRole.SUPERVISOR -> {
                config[UserRoleConfigType.VIEW_ALL_WORK_LOGS] = permissions1.workLog.viewAllWorkLog
                config[UserRoleConfigType.ABILITY_TO_EDIT_TIMES] =
                    permissions1.punchIn.editAllClockTimes
                config[UserRoleConfigType.CREATE_NEW_PROJECTS] =
                    permissions1.projectPermission.createProject
                config[UserRoleConfigType.ADD_CLOCK_IN_OUT] = permissions1.punchIn.addClockInOut

            }

            // ABILITY_TO_EDIT_TIMES reads editOwnClockTimes here, but editAllClockTimes for a
            // supervisor.
            UserRole.LABOURER -> {
                config[UserRoleConfigType.VIEW_WHO_CLOCKED_IN] =
                    permissions1.punchIn.viewEmployeeClockedIn
                config[UserRoleConfigType.ABILITY_TO_EDIT_TIMES] =
                    permissions1.punchIn.editOwnClockTimes
                config[UserRoleConfigType.CLOCK_IN_OTHER_EMPLOYEE] =
                    permissions1.punchIn.clockInOutEmployee
            }

            // A fresh map is published instead of the store's map, which stays empty after
            // clear().
            UserRole.NON_APP_USER,
            UserRole.UNASSIGNED,
            UserRole.INVITED,
            UserRole.DEACTIVATED,
                -> config = LinkedHashMap()

            else -> Unit
        }

        roleConfigs.setValue(config)

        // Any role other than UNASSIGNED, including INVITED and DEACTIVATED, counts as assigned.
        isRoleAssigned.setValue(u.role != UserRole.UNASSIGNED)
        userLiveData.setValue(u)
    }


    fun submitUserUpdate() {
        // The setValue calls reached from here need the main thread. viewModelScope launches on
        // the main dispatcher.
        viewModelScope.launch {
            val request = updateUserRequest ?: return@launch

            val result = employeeRepository.updateUser(request)
            if (result is DataSourceResult.Success) {
                // The casts are nullable, so a missing body or payload yields null and the user
                // block below is skipped.
                val response = result.data as BaseDataResponse<*>?
                val data = response?.data as UpdateUserResponse?
                hideLoading()

                data?.user?.let { updatedUser ->
                    user = updatedUser
                    // Replaces the request just sent with one built from the returned user's id.
                    updateUserRequest = UpdateUserRequest(updatedUser.id)
                    // Order matters: refreshPermissionState sets selectedUser, which
                    // buildRoleConfigs reads.
                    refreshPermissionState()
                    buildRoleConfigs()
                }
            } else if (result is DataSourceResult.Error) {
                // Only Error is handled here; any other result type leaves state unchanged.
                showError(result.dataSourceError)
            }
        }
    }

    /**
     * Every entry is computed from userSession rather than from user. Each is false when
     * isRestricted() is true, and a null permission object counts as false through the == true
     * checks.
     */
    fun buildRoleConfigs() {
        val context = userSession

        roleConfigsUpdate.setValue(
            LinkedHashMap<UserRoleConfigType, Boolean>().apply {
                put(
                    UserRoleConfigType.ADD_EDIT_DELETE_EMPLOYEE,
                    !context.isRestricted() &&
                            context.employeePermission()?.addEmployee == true &&
                            context.employeePermission()?.editEmployee == true &&
                            context.employeePermission()?.deleteEmployee == true
                )
                // Requires editEmployee plus all three promote flags.
                put(
                    UserRoleConfigType.UPGRADE_EMPLOYEES,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.employeePermission()?.promoteSupervisor == true &&
                            context.employeePermission()?.promoteEmployee == true &&
                            context.employeePermission()?.promoteManager == true
                )
                put(
                    UserRoleConfigType.VIEW_ALL_WORK_LOGS,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.sessionUser?.permissions?.workLog?.viewAllWorkLog == true
                )
                put(
                    UserRoleConfigType.ABILITY_TO_EDIT_TIMES,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            when {
                                // An owner may always edit times. A manager needs
                                // editAllClockTimes to edit another manager, and editOwnClockTimes
                                // to edit supervisors and labourers. Every other session role, or
                                // a null selectedUser, gives false.
                                context.sessionRole() == UserRole.OWNER -> true

                                context.sessionRole() == UserRole.MANAGER -> when (context.selectedUser?.role) {
                                    UserRole.MANAGER -> context.punchInPermission()?.editAllClockTimes == true
                                    UserRole.SUPERVISOR, UserRole.LABOURER -> context.punchInPermission()?.editOwnClockTimes == true
                                    else -> false
                                }

                                else -> false
                            }
                )
                put(
                    UserRoleConfigType.CREATE_NEW_PROJECTS,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.sessionUser?.permissions?.projectPermission?.createProject == true
                )
                put(
                    UserRoleConfigType.ADD_CLOCK_IN_OUT,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.punchInPermission()?.addClockInOut == true
                )
                put(
                    UserRoleConfigType.VIEW_WHO_CLOCKED_IN,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.punchInPermission()?.viewEmployeeClockedIn == true
                )
                put(
                    UserRoleConfigType.CLOCK_IN_OTHER_EMPLOYEE,
                    !context.isRestricted() &&
                            context.employeePermission()?.editEmployee == true &&
                            context.punchInPermission()?.clockInOutEmployee == true
                )
            }
        )

        // Both flags receive the same hasAnyAccess() value.
        hasFullAccess.setValue(context.hasAnyAccess())
        hasPartialAccess.setValue(context.hasAnyAccess())
        // This is false when user is null, since each comparison with a null role fails.
        hasAdvancedRole.setValue(
            user?.role == UserRole.MANAGER || user?.role == UserRole.SUPERVISOR || user?.role == UserRole.LABOURER
        )
    }

    override fun onRefresh() {
        if (refreshPending) {
            // The success result is set before the update is sent, and navigateBack runs whether
            // or not refreshPending is set.
            setResult(bundleOf("key.success" to true), "key.action.refresh.employee.profile")
            submitUserUpdate()
        }
        navigateBack()
    }


}

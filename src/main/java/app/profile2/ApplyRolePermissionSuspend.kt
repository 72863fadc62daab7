/*
 * Switches one group of permission flags on the pending update request according to the chosen
 * role config type, starting from the current user's permissions. The flags are written into the
 * object held by pendingUserUpdate, and nothing here sends that request.
 */
package app.profile2

import com.solrolio.enums.UserRole
import com.solrolio.enums.UserRoleConfigType

fun EmployeeProfileViewModel.ApplyRolePermissionSuspend(
    configType: UserRoleConfigType,
    status: Boolean,
) {
    // Resets the request's permissions to the current user's before a flag group is changed. If
    // either pendingUserUpdate or currentUser is null, the block below does not run.
    pendingUserUpdate?.permissions = currentUser?.permissions
    pendingUserUpdate?.permissions?.let { permissions ->
        when (configType) {
            // One toggle sets all three employee-management flags at once, so they always end up
            // equal.
            UserRoleConfigType.ADD_EDIT_DELETE_EMPLOYEE -> (permissions.employee).also { employee ->
                employee.addEmployee = status
                employee.deleteEmployee = status
                employee.editEmployee = status
            }

            // The flag written depends on the current user's role: supervisors get the
            // all-clock-times flag and labourers the own-clock-times flag. Other roles are left
            // unchanged.
            UserRoleConfigType.ABILITY_TO_EDIT_TIMES -> when (currentUser?.role) {
                UserRole.SUPERVISOR -> permissions.punchIn.editAllClockTimes = status
                UserRole.LABOURER -> permissions.punchIn.editOwnClockTimes = status
                else -> {}
            }

            UserRoleConfigType.UPGRADE_EMPLOYEES -> permissions.employee.promoteEmployee = status
            UserRoleConfigType.VIEW_ALL_WORK_LOGS -> permissions.workLog.viewAllWorkLog = status
            UserRoleConfigType.CREATE_NEW_PROJECTS -> permissions.projectPermission.createProject =
                status

            UserRoleConfigType.ADD_CLOCK_IN_OUT -> permissions.punchIn.addClockInOut = status
            UserRoleConfigType.VIEW_WHO_CLOCKED_IN -> permissions.punchIn.viewEmployeeClockedIn =
                status

            UserRoleConfigType.CLOCK_IN_OTHER_EMPLOYEE -> permissions.punchIn.clockInOutEmployee =
                status

            else -> {}
        }
    }
}

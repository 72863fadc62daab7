package app.media.capture

import com.solrolio.entity.permission.EmployeePermission
import com.solrolio.entity.permission.PunchInPermission
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole
import javax.inject.Inject

class UserPermissionChecker @Inject constructor() {
    // User whose permissions are checked
    var user: User? = null

    // User the action is performed on
    var otherUser: User? = null

    fun getEmployeePermission(): EmployeePermission? = user?.permissions?.employee

    fun getPunchInPermission(): PunchInPermission? = user?.permissions?.punchIn

    fun getUserRole() = user?.roleBasedOnStatus

    fun getOtherUserRole() = otherUser?.roleBasedOnStatus

    /**
     * Owners can edit anyone. Holders of editEmployee can edit anyone but an owner. Anyone can
     * edit themselves. If both users are unset, the ids compare null to null and this returns
     * true.
     */
    fun canEditUser() =
        getUserRole() == UserRole.OWNER ||
                ((getEmployeePermission()?.editEmployee == true) && getOtherUserRole() != UserRole.OWNER) || isSameUser()

    /**
     * Only owners, or managers with promoteEmployee, may promote. The target must be unassigned,
     * or invited with role UNASSIGNED.
     */
    fun canPromoteUser(): Boolean {
        val hasEmployeePromotePermission = getEmployeePermission()?.promoteEmployee == true
        // only unassigned users, or invited users without an assigned role, can be promoted
        if (getOtherUserRole() == UserRole.UNASSIGNED ||
            (getOtherUserRole() == UserRole.INVITED && otherUser?.role == UserRole.UNASSIGNED)
        ) {
            return getUserRole() == UserRole.OWNER || (getUserRole() == UserRole.MANAGER && hasEmployeePromotePermission)
        }
        return false
    }

    fun isSameUser() = user?.id == otherUser?.id

    // The names the employee role screen's view model reads these by.
    var selectedUser: User?
        get() = otherUser
        set(value) { otherUser = value }
    val currentUser: User? get() = user
    fun employeePermission() = getEmployeePermission()
    fun punchInPermission() = getPunchInPermission()
    fun currentUserRole() = getUserRole()
    fun isEditingDisabled() = !canEditUser()
    fun isAvailable() = canPromoteUser()
}

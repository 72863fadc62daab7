/*
 * Builds the list of roles the signed-in user may hand to another employee, flagging the role that
 * employee currently holds. The user is read once, when the provider is built, and the result
 * keeps the order manager, supervisor, labourer.
 */
package app.media.capture

import app.preferences.flow.AppPreferences
import com.solrolio.entity.role.AssignableUserRole
import com.solrolio.enums.UserRole
import javax.inject.Inject

class AssignableRolesProvider @Inject constructor(appPreferences: AppPreferences) {
    private val currentUser = appPreferences.getUser()

    // Returns the roles the current user can assign, marking the given role as checked
    fun getAssignableRoles(roleBasedOnStatus: UserRole?): Array<AssignableUserRole> {
        val assignableRoles =
            mutableListOf<AssignableUserRole>()

        // A null current user is not a manager, so manager is offered then too. For example, a
        // manager with only promoteEmployee set and a LABOURER target gets just [LABOURER,
        // isCurrent=true].
        if (currentUser?.role != UserRole.MANAGER) {
            assignableRoles.add(
                AssignableUserRole(
                    role = UserRole.MANAGER,
                    isCurrent = roleBasedOnStatus == UserRole.MANAGER
                )
            )
        }

        if (currentUser?.permissions?.employee?.promoteSupervisor == true)
            assignableRoles.add(
                AssignableUserRole(
                    role = UserRole.SUPERVISOR,
                    isCurrent = roleBasedOnStatus == UserRole.SUPERVISOR
                )
            )

        if (currentUser?.permissions?.employee?.promoteEmployee == true)
            assignableRoles.add(
                AssignableUserRole(
                    role = UserRole.LABOURER,
                    isCurrent = roleBasedOnStatus == UserRole.LABOURER
                )
            )

        return assignableRoles.toTypedArray()
    }
}

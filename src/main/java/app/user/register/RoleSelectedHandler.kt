/*
 * Stores a picked role both in the observed selectedRole and on the pending invite request.
 */
package app.user.register

import com.solrolio.enums.UserRole

class RoleSelectedHandler(
    private val viewModel: UserInviteViewModel
) : (UserRole) -> Unit {
    override fun invoke(selectedRole: UserRole) {
        viewModel.selectedRole.value = selectedRole
        viewModel.inviteRequest.role = selectedRole
    }
}

/*
 * Marks the invite-employee progress step complete and syncs it through the company progress
 * helper.
 */
package app.user.register

import com.solrolio.enums.ProgressType

class ShowInviteProgress(private val viewModel: UserInviteViewModel) {
    suspend operator fun invoke() {
        viewModel.userCompanyUpdateHelper.completeProgressAndSync(ProgressType.INVITE_EMPLOYEE)
    }
}

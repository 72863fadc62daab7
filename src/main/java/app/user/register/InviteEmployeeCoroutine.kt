/*
 * Runs completeProgressAndSync for INVITE_EMPLOYEE when an invite link is sent.
 */
package app.user.register

import com.solrolio.enums.ProgressType

suspend fun InviteLinkViewModel.onInviteLinkSent() {
    userCompanyUpdateHelper.completeProgressAndSync(ProgressType.INVITE_EMPLOYEE)
}

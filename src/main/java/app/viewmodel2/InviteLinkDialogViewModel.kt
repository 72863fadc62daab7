/*
 * On its event, posts an empty close result for the invite link dialog, then runs the inherited
 * event handling.
 */
package app.viewmodel2

import androidx.core.os.bundleOf
import app.onboarding3.EventViewModel

class InviteLinkDialogViewModel : EventViewModel() {

    override fun notifyEvent() {
        postResult(bundleOf(), "key.invite.link.dialog.close")
        super.notifyEvent()
    }
}

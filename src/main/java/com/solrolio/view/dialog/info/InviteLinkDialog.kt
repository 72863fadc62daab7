/*
 * Shows an invite-link info dialog with a title, a message and an action button. The button label
 * is set after the inherited text binding runs.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.onboarding3.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActionRowBinding
import app.viewmodel2.InviteLinkDialogViewModel

/**
 * Invite link info dialog
 */
@AndroidEntryPoint
class InviteLinkDialog : Hilt_InviteLinkDialog() {
    override fun getTitleResId() = R.string.info_title_invite_link
    override fun getMessageResId() = R.string.info_message_invite_link
    /**
     * The InviteLinkDialogViewModel is created lazily, scoped to this fragment.
     */
    override val baseViewModel: EventViewModel by viewModels<InviteLinkDialogViewModel>()

    /**
     * The inherited text is bound first and the button label is set afterwards. The cast expects
     * binding to be an ActionRowBinding, and any other layout throws ClassCastException.
     */
    override fun bindText() {
        super.bindText()
        (binding as ActionRowBinding).actionButton.text = getString(R.string.invite_link_action_button)
    }
}

/*
 * Confirms a user role change in a dialog where one RoleChangeViewModel instance serves as both
 * the event and span-properties view model. After the inherited observers are registered, each
 * role-change value rebuilds and styles the message, and the name resource replaces the title. The
 * inherited span-message hook does nothing here.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import app.confirm.RoleChangeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applySpanProperties
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmChangeUserRoleDialog : Hilt_ConfirmChangeUserRoleDialog() {

    private val roleChangeViewModel: RoleChangeViewModel by viewModels()

    override val baseViewModel: EventViewModel
        get() = roleChangeViewModel
    override val viewModel: SpanPropertiesViewModel
        get() = roleChangeViewModel

    override fun getTitleResId(): Int = R.string.confirm_change_role_title
    override fun getMessageResId(): Int = R.string.confirm_change_role_message

    override fun observeViewModel(){
        super.observeViewModel()
        roleChangeViewModel.roleChange.observe(this) { roleChange ->
            roleChange?.run {
                // Placeholders are filled in the order first span text, third, second span text.
                // The spans are applied only after the text is set, so they style the new text.
                binding!!.messageTV.text = getString(getMessageResId(), first?.spanText, third, second?.spanText)
                first?.let { binding!!.messageTV.applySpanProperties(it) }
                second?.let { binding!!.messageTV.applySpanProperties(it) }
            }
        }
        roleChangeViewModel.nameResId.observe(this){titleResId ->
            binding!!.titleText.setText(titleResId)
        }
    }

    override fun showSpanMessage(spanProperties: SpanProperties) {}

}

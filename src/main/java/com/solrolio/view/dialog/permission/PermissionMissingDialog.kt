/*
 * Offers a choice between a grant button and a switch-to-no-GPS button. The dialog's message,
 * grant button label and whether the no-GPS button shows come from LiveData in
 * PermissionMissingViewModel, bound in observeViewModel. Either button posts a boolean under one
 * request key through the view model and then calls notifyEvent.
 */
package com.solrolio.view.dialog.permission

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.databinding.DialogPermissionMissingBinding
import com.solrolio.view.dialog.base.BaseCustomDialogFragment
import ui.setHtmlTextOrHide
import app.ui.setOnSingleClick
import com.solrolio.viewModel.dialog.permission.PermissionMissingViewModel

class PermissionMissingDialog : BaseCustomDialogFragment<DialogPermissionMissingBinding>(DialogPermissionMissingBinding::inflate) {

    private val viewModel by viewModels<PermissionMissingViewModel>()

    override val baseViewModel: EventViewModel get() = viewModel

    override fun setupWindow() {
        super.setupWindow()
        binding!!.apply {

            // The result is true when the user grants the permission, false when switching to no-GPS mode
            grantPermissionBtn.setOnSingleClick {
                // Both buttons use the same request key and bundle key, so a listener on that key
                // can tell the choices apart only by the boolean.
                viewModel.postResult(bundleOf("key.action.confirm.result" to true), "permissions.missing.result")
                viewModel.notifyEvent()
            }

            switchToNoGpsBtn.setOnSingleClick {
                viewModel.postResult(bundleOf("key.action.confirm.result" to false), "permissions.missing.result")
                viewModel.notifyEvent()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {

            message.observe(viewLifecycleOwner, binding!!.messageTV::setHtmlTextOrHide)
            // The Boolean from showSwitchToNoGps goes straight to the isVisible setter, so false
            // hides the no-GPS button.
            showSwitchToNoGps.observe(viewLifecycleOwner, (binding!!.switchToNoGpsBtn::isVisible)::set)
            grantButtonText.observe(viewLifecycleOwner, binding!!.grantPermissionBtn::setText)
        }
    }

    override fun getCancelable(): Boolean = false
}

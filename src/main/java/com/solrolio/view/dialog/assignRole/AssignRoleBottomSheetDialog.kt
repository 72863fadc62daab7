/*
 * Shows a bottom sheet whose title resource and role list come from two RoleSelectionViewModel
 * LiveData. A tap calls openSettings, posts the role under key.user.role with result key
 * key.result.user.role, then calls notifyEvent.
 */
package com.solrolio.view.dialog.assignRole

import app.ui.roles.RoleListAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.databinding.BsAssignRoleDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginInset
import app.ui.setupVerticalList
import app.roles.viewmodel.RoleSelectionViewModel

@AndroidEntryPoint
class AssignRoleBottomSheetDialog : Hilt_AssignRoleBottomSheetDialog<BsAssignRoleDialogBinding>(
    BsAssignRoleDialogBinding::inflate,
) {
    /**
     * viewModels() scopes the view model to this dialog fragment, so it is cleared along with the
     * dialog.
     */
    override val viewModel: RoleSelectionViewModel by viewModels()

    // Picking a role hands it back to the caller as a result bundle.
    private val roleAdapter =
        RoleListAdapter { role ->
            viewModel.openSettings()
            viewModel.postResult(bundleOf("key.user.role" to role), "key.result.user.role")
            viewModel.notifyEvent()
        }
    override fun initViews() {
        binding.rootConstraint.applyBottomMarginInset()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed.
        viewModel.titleResId.observe(viewLifecycleOwner) { resId ->
            binding.title.setText(resId)
        }
        viewModel.roles.observe(viewLifecycleOwner) { roles ->
            roleAdapter.submitList(roles)
        }
    }

    override fun setupClickListeners() {
        // The adapter is attached to the list here, not in initViews.
        binding.roleRV.setupVerticalList(roleAdapter)
    }
}

/*
 * Shows an upgrade info dialog whose button text and subtitle are set in bindText, with the
 * subtitle chosen by whether the stored user is an owner. It also observes navigation commands
 * from the same OwnerGuardViewModel and turns each command into a dismiss or a nav controller
 * action.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solrolio.R
import com.solrolio.entity.navigation.NavigationCommand
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import app.ui.unboxBooleanOrFalse
import app.viewmodel2.OwnerGuardViewModel

/**
 * Displays an upgrade info dialog to the user.
 */
@AndroidEntryPoint
class UpgradeInfoDialog : Hilt_UpgradeInfoDialog() {

    val viewModel: OwnerGuardViewModel by viewModels()
    /**
     * Returns the same instance as viewModel, so the base class and this dialog share one view
     * model.
     */
    override val baseViewModel: EventViewModel get() = viewModel

    override fun getTitleResId(): Int = R.string.upgrade_info_dialog_title
    override fun getMessageResId(): Int = R.string.owner_action_dialog_subtitle

    override fun bindText() {
        super.bindText()
        binding!!.actionButton.text = getString(R.string.upgrade_info_dialog_button)
        // Owners and other users get different subtitle texts
        binding!!.subtitleText.setText(
            if (viewModel.appPreferences.user?.isOwner().unboxBooleanOrFalse()) {
                // A null user leaves the whole expression null before unboxing, and the result
                // decides which subtitle is used.
                R.string.owner_action_dialog_subtitle
            } else R.string.non_owner_action_dialog_subtitle
        )
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops command delivery once the dialog's view is
        // destroyed.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            val navController = findNavController()
            // Back dismisses this dialog rather than popping the stack, while BackTo pops down to
            // destinationId and keeps it, because inclusive is false.
            when (command) {
                is NavigationCommand.To -> navController.navigateIfNotCurrent(command.direction)
                is NavigationCommand.Back -> dismiss()
                is NavigationCommand.BackTo -> navController.popBackStack(command.destinationId, false)
                is NavigationCommand.ReOpen -> navController.navigateDirect(command.direction)
                is NavigationCommand.UnsafeTo -> navController.navigateSafely(command.direction)
            }
        }
    }
}

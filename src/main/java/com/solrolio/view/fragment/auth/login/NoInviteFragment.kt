/*
 * Shows the screen for users who have no invite and sends each choice through the view model's
 * navigation calls. The back button and the "employer added me" option both pop one step. The
 * invite-link option opens the employee creation screen. A close result from the invite link
 * dialog returns all the way to the login screen.
 */
package com.solrolio.view.fragment.auth.login

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentNoInviteBinding
import com.solrolio.view.fragment.base.BaseFragment
import app.manual.entry.ManualTimeEntryScreen
import androidx.navigation.ActionOnlyNavDirections
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick

class NoInviteFragment : BaseFragment<FragmentNoInviteBinding>(FragmentNoInviteBinding::inflate) {

    /**
     * viewModels() scopes this instance to the fragment.
     */
    override val viewModel: ManualTimeEntryScreen by viewModels()

    override fun onPostSetup() {
        // Closing the invite link dialog leads back to the login screen
        setFragmentResultListener("key.invite.link.dialog.close") { _, _ ->
            viewModel.navigateBackTo(R.id.logInFragment)
        }
    }

    override fun setupViews() {
        binding.logo.applyTopMarginInsets()
        binding.backBtnCard.applyTopMarginInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.backBtnCard.setOnSingleClick {
            viewModel.navigateBack()
        }
        binding.iGotInviteLinkContainer.setOnSingleClick {
            // ActionOnlyNavDirections carries only the destination id and passes no arguments.
            viewModel.navigateTo(ActionOnlyNavDirections(R.id.createEmployeeFragment))
        }
        binding.myEmployerAddedMeContainer.setOnSingleClick {
            viewModel.navigateBack()
        }
    }

}

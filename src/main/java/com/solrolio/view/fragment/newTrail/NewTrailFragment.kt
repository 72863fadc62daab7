/*
 * Shows a welcome screen that greets the user by name and offers a button to start a trial, by
 * overriding the hooks of the generated Hilt base class. The button hands a LaunchTrialAction to
 * the TrialViewModel, and going back closes the whole host activity.
 */
package com.solrolio.view.fragment.newTrail

import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentNewTrailBinding
import app.trial.LaunchTrialAction
import app.trial.TrialViewModel
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewTrailFragment :
    Hilt_NewTrailFragment<FragmentNewTrailBinding>(FragmentNewTrailBinding::inflate) {

    override val viewModel: TrialViewModel by viewModels()

    /**
     * The top inset goes on the content container and the bottom inset on the start button, so
     * each edge is padded by a different view.
     */
    override fun setupViews() = with(binding) {
        contentContainer.applyTopMarginInsets()
        startNewTrailBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.startNewTrailBtn.setOnSingleClick {
            // The action wraps the same viewModel instance and is handed to runWhenOnline rather
            // than invoked directly here.
            viewModel.runWhenOnline(LaunchTrialAction(viewModel))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner binds updates to the view's lifetime, so each new
        // userName value refills the welcome string.
        viewModel.userName.observe(viewLifecycleOwner) { userName ->
            binding.titleText.text = getString(R.string.welcome_to_construction_clock_you, userName)
        }
    }

    /**
     * Ends the host activity instead of popping back; if the fragment is detached, activity is
     * null and nothing happens.
     */
    override fun navigateBack() {
        activity?.finish()
    }
}

/*
 * Shows a welcome screen whose layout binding is inflated through the lambda given to the base
 * class; the overridden hooks pad views for system insets, turn continue taps into a navigation
 * request on the view model, and copy the view model's LiveData text into the views.
 */
package com.solrolio.view.fragment.welcome

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentLabourerWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import viewmodel.LabourerWelcomeViewModel

@AndroidEntryPoint
class WelcomeLabourerFragment : Hilt_WelcomeLabourerFragment<FragmentLabourerWelcomeBinding>({ inflater, parent, attachToParent ->
    FragmentLabourerWelcomeBinding.inflate(inflater, parent, attachToParent)
}) {

    // The base class's shared listener and observer setup, reached through the super calls, works
    // on this screen's view model.
    override val viewModel: LabourerWelcomeViewModel by viewModels()

    // Top and bottom margins follow the system insets so the title and button clear the bars.
    override fun setupViews() {
        binding.titleLine1TV.applyTopMarginInsets()
        binding.continueButton.applyBottomMarginInset()
    }

    override fun setupListeners() {
        // Calling super first keeps the base class's listeners active alongside this one.
        super.setupListeners()
        // Continue button navigates using a navigation action id
        binding.continueButton.setOnSingleClick { viewModel.navigateTo(ActionOnlyNavDirections(2131362146)) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.headerArgument.observe(viewLifecycleOwner) {
            // The emitted header value fills the format placeholder in the welcome body string.
            binding.thirdText.text = String.format(getString(R.string.headerWelcomBody), it)
        }
        viewModel.titleText.observe(viewLifecycleOwner) {
            binding.titleText.text = it
        }
        viewModel.firstText.observe(viewLifecycleOwner) {
            binding.firstText.text = it
        }
    }
}

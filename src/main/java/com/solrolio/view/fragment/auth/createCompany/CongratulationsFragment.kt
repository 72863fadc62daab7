/*
 * Shows the screen after a company is created. The title is filled in from the view model's
 * company name. The start button either begins trial setup or moves on, depending on the stored
 * company.
 */
package com.solrolio.view.fragment.auth.createCompany

import analytics.AnalyticsEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.onboarding2.StartTrialLambda
import com.solrolio.R
import com.solrolio.databinding.FragmentCongratulationsBinding
import com.solrolio.entity.company.Company
import kotlinx.coroutines.launch
import app.onboarding2.OnboardingViewModel
import app.ui.applyMarginInsets
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick

class CongratulationsFragment : Hilt_CongratulationsFragment<FragmentCongratulationsBinding>(FragmentCongratulationsBinding::inflate) {
    /**
     * viewModels() scopes this to the fragment, so its state lasts only as long as the fragment
     * does.
     */
    override val viewModel: OnboardingViewModel by viewModels()

    override fun setupViews() {
        binding.scrollView.applyTopMarginInsets()
        binding.startButtonFL.applyMarginInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Every click logs the analytics event before either branch runs.
        binding.startBtn.setOnSingleClick {
            viewModel.analyticsEngine.logEvent(AnalyticsEvent.TRIAL_SET_UP_CLICKED)
            // Read from preferences at click time, so the stored company at that moment decides
            // the branch.
            val company: Company? = viewModel.appPreferences.getCompany()
            // A company without a subscription goes through trial setup first
            if (company?.subscription == null) {
                // A missing company also lands here, because the safe call yields null.
                viewModel.showLoading()
                viewModel.viewModelScope.launch {
                    // Runs in viewModelScope, so it keeps going after this fragment's view is
                    // destroyed.
                    StartTrialLambda(viewModel)()
                }
            } else {
                viewModel.navigateToNextScreen()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.companyNameLiveData.observe(viewLifecycleOwner) { companyName ->
            binding.titleText.text = getString(R.string.congratulations_company_created, companyName)
        }
    }
}

/*
 * Shows a welcome screen that styles the logo and continue button and fills three congratulation
 * lines from the view model's user, company and owner names. A tap on the continue button records
 * an analytics event and then asks the view model to navigate with a fixed state value.
 */
package com.solrolio.view.fragment.auth.login

import analytics.AnalyticsEvent
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentWelcomeBinding
import com.solrolio.viewModel.auth.login.WelcomeViewModel
import extensions.logoConfig
import app.ui.setOnSingleClick
import navigation.NavigationAction
import styles.buttonConfig
import views.applyConfig

class WelcomeFragment :
    Hilt_WelcomeFragment<FragmentWelcomeBinding >(
        FragmentWelcomeBinding::inflate
    ){

    /**
     * The `viewModels()` delegate scopes the view model to this fragment and creates it lazily on
     * first access.
     */
    override val viewModel: WelcomeViewModel by viewModels()


    /**
     * bindViews function initializes screen views
     */
    override fun setupViews() {
        binding.logoIV.applyConfig(logoConfig)
        binding.continueBtn.applyConfig(buttonConfig)
    }

    /**
     * setUpListeners function sets listeners for views
     */
    override fun setupListeners() {
        super.setupListeners()
        binding.continueBtn.setOnSingleClick {
            viewModel.analyticsTracker.track(AnalyticsEvent.EMPLOYEE_WELCOME_CONTINUE_BUTTON_TAPPED)
            // The tap is tracked before navigation is requested, and the action carries
            // `DEFAULT_STATE`, which is 0.
            viewModel.navigate(
                NavigationAction(
                    DEFAULT_STATE
                ))
        }
    }

    /**
     * observeData function observes data
     */
    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel){
            // IT observes user name and sets to UI
            userName.observe(viewLifecycleOwner) {
                // Each emitted name becomes the format argument of its string resource.
                binding.userNameTV.text = getString(R.string.congratulations_user_name,
                    it
                )
            }

            // IT observes company name and sets to UI
            companyName.observe(viewLifecycleOwner) {
                binding.companyNameTV.text = getString(R.string.congratulations_company_name,
                    it
                )
            }

            // IT observes owner name and sets to UI
            ownerName.observe(viewLifecycleOwner) {
                binding.ownerNameTV.text = getString(R.string.congratulations_owner_name,
                    it
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_STATE = 0
    }
}

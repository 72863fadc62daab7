/*
 * Shows the sign-up options in a vertical list and moves on with the chosen one. List clicks go
 * through OptionSelectHandler, which writes the view model's selectedOption. The fragment observes
 * the option list, the live selection and canContinue to refresh the adapter and enable the next
 * button. Pressing next logs an analytics event, calls openSettings and then navigates according
 * to the selected option.
 */
package com.solrolio.view.fragment.auth.signup

import app.signup.option.SignUpOptionAdapter
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentSignUpOptionBinding
import com.solrolio.entity.signup.SignUpOption
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingDecoration
import analytics.AnalyticsEvent
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setupVerticalList
import app.ui.signup2.SignUpToCreateCompanyDirections
import app.ui.signup2.SignUpToLogInDirections
import app.signup.SignUpViewModel

@AndroidEntryPoint
class SignUpOptionFragment :
    Hilt_SignUpOptionFragment<FragmentSignUpOptionBinding>(FragmentSignUpOptionBinding::inflate) {

    override val viewModel by viewModels<SignUpViewModel>()
    /**
     * Built lazily with no locking; the list setup and the observers below share this one
     * instance.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SignUpOptionAdapter(OptionSelectHandler(viewModel)) }

    override fun setupViews() {
        with(binding) {
            backBtn.applyTopMarginInsets()
            nextBtn.applyBottomMarginInset()
            nextBtn.setPaddingToViewBottom(optionsRv)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.backBtn.setOnSingleClick {
            viewModel.onRetryClicked()
        }
        binding.nextBtn.setOnSingleClick {
            // A null selection makes the click do nothing; the when handles both options with no
            // else branch.
            viewModel.selectedOptionLive.value?.let {
                with(viewModel) {
                    when (it) {
                        SignUpOption.CREATE_NEW_COMPANY -> {
                            analytics.logEvent(AnalyticsEvent.OWNER_BTN_CLICKED)
                            openSettings()
                            // The flag and the four strings passed here are false and empty.
                            navigateTo(SignUpToCreateCompanyDirections(false, "", "", "", ""))
                        }

                        SignUpOption.JOIN_AS_EMPLOYEE -> {
                            analytics.logEvent(AnalyticsEvent.EMPLOYEE_BTN_CLICKED)
                            openSettings()
                            navigateTo(SignUpToLogInDirections("", "", false, true))
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            signUpOptions.observe(viewLifecycleOwner, adapter::submitList)
            // Passes each new selection into the adapter's selectedOption property through a bound
            // setter reference.
            selectedOptionLive.observe(viewLifecycleOwner, adapter::selectedOption::set)
            // The next button's enabled state simply follows canContinue.
            canContinue.observe(viewLifecycleOwner, binding.nextBtn::setEnabled)
        }
    }

    override fun setupBindings() {
        with(binding) {
            optionsRv.setupVerticalList(
                adapter = adapter,
                decoration = SpacingDecoration(top = resources.getDimensionPixelSize(R.dimen.spacing_medium))
            )
        }
    }
}

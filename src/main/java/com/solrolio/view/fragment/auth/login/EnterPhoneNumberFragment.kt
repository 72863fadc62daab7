/*
 * Shows a phone number entry screen that validates the number against a selected region and passes
 * the result to a form view model owned by the parent fragment. PhoneVerifyViewModel keeps the
 * region lookup and the result and reset signals. Each edit resets the error display, builds the
 * full number and checks it. It then publishes the pair, which the observer forwards to
 * sharedViewModel.submitForm. A region picked on the selector screen comes back as a fragment
 * result and replaces the selected region, and the shared view model's LiveData drives the error
 * text and error state.
 */
package com.solrolio.view.fragment.auth.login

import android.os.Build
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentEnterPhoneNumberBinding
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment
import app.onboarding2.ParcelableCompat
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.employee.EmployeeOnboardingViewModel
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseInputViewModel
import app.phone.PhoneNumberHelper
import app.slide.LoginSlidesViewModel
import app.slide.PhoneVerifyViewModel
import app.ui.bindPhoneInput
import app.ui.setErrorState
import app.ui.showKeyboard
import app.ui.signalAsync

@AndroidEntryPoint
class EnterPhoneNumberFragment :
    Hilt_EnterPhoneNumberFragment<BaseInputViewModel, FragmentEnterPhoneNumberBinding>(
        FragmentEnterPhoneNumberBinding::inflate
    ) {

    /**
     * Used to check the number for the selected region's iso2 and also passed to bindPhoneInput.
     */
    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    /**
     * Scoped to this fragment, while sharedViewModel comes from the factory below, which throws
     * unless the parent is LogInFragment or CreateEmployeeFragment.
     */
    override val viewModel: PhoneVerifyViewModel by viewModels()

    // The form view model is shared with the hosting parent fragment.
    override val viewModelFactory: (Fragment) -> BaseInputViewModel = {
        val parent = requireParentFragment()
        when (parent) {
            is LogInFragment ->
                viewModels<LoginSlidesViewModel>(ownerProducer = { parent }).value
            is CreateEmployeeFragment ->
                viewModels<EmployeeOnboardingViewModel>(ownerProducer = { parent }).value
            else -> throw IllegalStateException("Parent fragment issue")
        }
    }

    override fun onPostSetup() {
        // Receives the region chosen after onRegionClicked navigates to the selector.
        setFragmentResultListener("result.phone.number.region") { _, bundle ->
            with(viewModel) {
                val key = "key.phone.number.region"
                // Android 13 and later read through ParcelableCompat, while older versions use the
                // deprecated getParcelable with a safe cast, so a value of another type becomes
                // null.
                val quariMex =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ParcelableCompat.readPhoneNumberRegion(bundle) as Parcelable? as PhoneNumberRegion?
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(key) as? PhoneNumberRegion
                    }
                // A missing region leaves the current selection unchanged.
                if (quariMex != null) {
                    regionLookup.selectedRegion.value = quariMex
                }
            }
        }
    }

    override fun observeViewModel2() {
        super.observeViewModel2()
        with(sharedViewModel) {
            mutableCount.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneErrorTV.setText(it)
            }

            mutableSuccess.observe(viewLifecycleOwner) { state ->
                binding.phoneNumberInput.phoneErrorTV.isVisible = state
            }

            // The loading flag is passed straight into the input layout's error state.
            mutableLoading.observe(viewLifecycleOwner) { loading ->
                binding.phoneNumberInput.phoneNumberIL.setErrorState(loading)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Each pair is forwarded so the shared view model, not this screen, decides what to do
            // with the number.
            regionResult.observe(viewLifecycleOwner) { (fullPhone, isValid) ->
                sharedViewModel.submitForm(fullPhone, isValid)
            }

            // The handlers for done and close clear the error text and error state, and both are
            // signaled on every edit.
            done.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneErrorTV.isVisible = false
            }

            close.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneNumberIL.setErrorState(false)
            }
        }
    }

    override fun setupBindings() {
        with(binding.termsAndPolicyTV) {
            // Hidden only when login nav args say so, and under CreateEmployeeFragment the cast
            // fails, so it shows.
            isVisible =
                (sharedViewModel as? LoginSlidesViewModel)?.navArgs?.shouldShowPrivacyPolicy ?: true
            // Makes links inside the terms text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.regionLookup.bindPhoneInput(
            binding.phoneNumberInput,
            viewLifecycleOwner,
            phoneNumberHelper,
            onFormChanged = {
                with(viewModel) {
                    done.signalAsync()
                    close.signalAsync()

                    // Without a selected region, nothing is published and the shared form keeps
                    // its last result.
                    val selectedRegion = regionLookup.selectedRegion.value ?: return@with
                    val fullPhone = selectedRegion.buildFullNumber(it)
                    val isValid =
                        this.phoneNumberHelper.isValidForCountry(fullPhone, selectedRegion.iso2)

                    // Picked up by the regionResult observer in observeViewModel.
                    regionResult.value = fullPhone to isValid
                }
            },
            onRegionClicked = {
                viewModel.navigateTo(ActionOnlyNavDirections(R.id.quariMexSelectorFr))
            },
            onDone = {
                sharedViewModel.onBackNavigation()
            }
        )
    }

    override fun onScreenReady() {
        // Raises the keyboard on the phone field once the screen is ready.
        binding.phoneNumberInput.phoneNumberET.showKeyboard(viewLifecycleOwner)
    }
}

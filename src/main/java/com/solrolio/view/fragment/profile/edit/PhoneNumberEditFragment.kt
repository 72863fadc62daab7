/*
 * Lets the user edit a phone number by picking a region and typing digits that are combined into a
 * full number and checked for that region's country. The region comes back from a separate picker
 * screen as a fragment result. Each edit stores the built number in the view model, sets or clears
 * the error and enables or disables the next button. The next button or the input's third callback
 * then requests an OTP for the stored number, while observers mirror view model state onto the
 * views.
 */
package com.solrolio.view.fragment.profile.edit

import app.account.PhoneNumberViewModel
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentEditPhoneNumberBinding
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import app.onboarding2.ParcelableCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.phone.PhoneNumberHelper
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.bindPhoneInput
import app.ui.setErrorState
import app.ui.setOnSingleClick
import app.ui.setStringResOrHide
import app.ui.showKeyboard

@AndroidEntryPoint
class PhoneNumberEditFragment :
    Hilt_PhoneNumberEditFragment<FragmentEditPhoneNumberBinding>(
        FragmentEditPhoneNumberBinding::inflate
    ) {
    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    override val viewModel: PhoneNumberViewModel by viewModels()

    override fun onPostSetup() {
        // This key must match the one the region picker sets; a bundle without a region is
        // ignored, so the previous selection stays.
        setFragmentResultListener("result.phone.number.region") { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ParcelableCompat.readPhoneNumberRegion(bundle) as PhoneNumberRegion?
            else {
                bundle.getParcelable<Parcelable>("key.phone.number.region") as? PhoneNumberRegion
            }
            if (region != null) {
                // The selection is stored before onRegionChanged runs, so the view model already
                // sees the new region.
                viewModel.phoneNumberRegionLoader.selectedRegion.setValue(region)
                viewModel.onRegionChanged()
            }
        }
    }

    override fun setupViews() {
        binding.backBtnCard.applyTopMarginInsets()
        binding.nextBtnCard.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        with(binding) {
            backBtnCard.setOnSingleClick { viewModel.onRetryClicked() }

            nextBtnCard.setOnSingleClick {
               with(viewModel) {
                   // With no built number yet (no region or no input), the click does nothing.
                   val phoneNumber = this.phoneNumber ?: return@with
                   clearError()
                   // The request runs in the view model's scope, so it is not tied to this
                   // fragment's view lifecycle.
                   this.viewModelScope.launch {
                       requestOtp(phoneNumber)
                   }
               }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Every event only returns focus to the number field; its value is not used.
            event.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneNumberET.requestFocus()
            }

            buttonEnabled.observe(viewLifecycleOwner) {
                binding.nextBtnCard.isEnabled = it
            }
            errorRes.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneErrorTV.setStringResOrHide(it)
            }
            phoneNumberValid.observe(viewLifecycleOwner) {
                binding.phoneNumberInput.phoneNumberIL.setErrorState(it)
            }
        }
    }

    override fun setupBindings() = with(viewModel) {
        with(binding.phoneNumberInput) {
            phoneNumberRegionLoader.bindPhoneInput(
                this,
                viewLifecycleOwner,
                this@PhoneNumberEditFragment.phoneNumberHelper,
                { input ->
                    val region = phoneNumberRegionLoader.selectedRegion.value
                    // With no region selected, newNumber is null, so isValid is false,
                    // data_not_valid is shown and the button is disabled.
                    val newNumber = region?.buildFullNumber(input)
                    phoneNumber = newNumber
                    val isValid = region != null &&
                            newNumber != null &&
                            viewModel.phoneNumberHelper.isValidForCountry(newNumber, region.iso2)
                    if (isValid) {
                        viewModel.clearError()
                    } else {
                        viewModel.mutableErrorRes.setValue(R.string.data_not_valid)
                    }
                    viewModel.mutableButtonEnabled.postValue(isValid)
                },
                {
                    // The picked region returns through the result listener registered in
                    // onPostSetup.
                    navigateTo(ActionOnlyNavDirections(R.id.action_to_phone_number_region_picker))
                },
                {
                    // Same OTP request path as the next button.
                    with(viewModel) {
                        val phoneNumber = this.phoneNumber ?: return@with
                        clearError()
                        this.viewModelScope.launch {
                            requestOtp(phoneNumber)
                        }
                    }
                }
            )
        }
    }

    override fun onScreenReady() {
        binding.phoneNumberInput.phoneNumberET.showKeyboard(this)
    }
}

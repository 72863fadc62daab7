package com.solrolio.view.fragment.auth.createCompany

import android.os.Build
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEnterOwnerContactInfoBinding
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel
import app.onboarding2.ParcelableCompat
import app.onboarding2.PhoneNumberViewModel
import app.phone.PhoneNumberHelper
import app.ui.bindPhoneInput
import app.ui.setErrorState
import app.ui.setOnEditorAction
import app.ui.setOnTextChanged
import app.ui.showKeyboard
import app.ui.signalAsync

/**
 * A [Fragment] subclass that allows the company owner to provide both
 * their contact email address and phone number.
 *
 * The screen is composed of two logically separated sections:
 *
 * 1. **Email Section**
 *    - Editable email input field with its error text
 *
 * 2. **Phone Number Section**
 *    - Editable phone number input with its error text
 *    - Leading country-region code selector (clickable)
 */
@AndroidEntryPoint
class EnterOwnerContactInfoFragment :
    Hilt_EnterOwnerContactInfoFragment<CreateCompanyViewModel, FragmentEnterOwnerContactInfoBinding>(FragmentEnterOwnerContactInfoBinding::inflate) {

    /**
     * Injected phone number helper used by [bindPhoneInput]
     * while binding the phone number input.
     */
    @Inject lateinit var phoneNumberHelper: PhoneNumberHelper

    /**
     * [PhoneNumberViewModel] holding the email input, the selected phone
     * number region and the UI events of this screen.
     */
    override val viewModel: PhoneNumberViewModel by viewModels()

    /**
     * Sets a result listener for the phone number region picker.
     * It reads the chosen region from the bundle and passes it to
     * [choosePhoneNumberRegionCode].
     */
    override fun onPostSetup() {
        // This key must match the one the region picker sets its result under, or no region ever
        // arrives here.
        setFragmentResultListener("result.phone.number.region") { _, bundle ->
            // Parse the returned region from the result bundle and
            // forward it into PhoneNumberViewModel.
            bundle.let {
                // From API 33 the region is read through ParcelableCompat; older releases use the
                // deprecated untyped getParcelable, where the safe cast turns a value of another
                // type into null.
                val code: PhoneNumberRegion? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // This is an unchecked cast: a non-null value of another type throws
                    // ClassCastException rather than yielding null.
                    ParcelableCompat.readPhoneNumberRegion(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("key.phone.number.region") as? PhoneNumberRegion
                }
                // A null region, such as a missing key or a failed cast, is passed on and then
                // ignored, so the earlier selection stays.
                choosePhoneNumberRegionCode(code)
            }
        }
    }

    /**
     * Shows the keyboard for the email address field.
     */
    override fun onScreenReady() {
        // The email field is the first input on this screen, so it receives focus when the screen
        // is ready.
        binding.emailAddressET.showKeyboard(viewLifecycleOwner)
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        configureEmailInput()
    }

    /**
     * Initializes text change listeners and the editor action
     * for the email input field.
     *
     * This includes:
     * - Updating [PhoneNumberViewModel] when the email text changes.
     * - Moving the keyboard to the phone number field on the “Next” action.
     */
    private fun configureEmailInput() {
        val binding = binding
        // Each keystroke signals both events; their observers hide the email error text and clear
        // the email error state, so an old error goes away as soon as the user edits.
        binding.emailAddressET.setOnTextChanged { input ->
            viewModel.stepEvent.signalAsync()
            viewModel.finishEvent.signalAsync()

            // Update the viewModel
            viewModel.phoneNumber.value = input
        }
        // The keyboard's Next action moves focus from the email field to the phone number field.
        binding.emailAddressET.setOnEditorAction(EditorInfo.IME_ACTION_NEXT) {
            binding.phoneNumberInput.phoneNumberET.showKeyboard(viewLifecycleOwner)
        }
    }

    /**
     * Registers reactive observers for the live data in [viewModel].
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            sharedViewModel.request.email = it
            sharedViewModel.emitCurrentCanAdvance()
        }
        viewModel.regionPair.observe(viewLifecycleOwner) {
            // The first and second values of the pair are passed to submitForm in that order.
            sharedViewModel.submitForm(it.first, it.second)
        }
        // These four event observers only reset error UI. The two email ones fire on email edits;
        // the two phone ones go with the phone input.
        viewModel.stepEvent.observe(viewLifecycleOwner) {
            binding.emailErrorTV.visibility = View.GONE
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            binding.emailAddressIL.setErrorState(false)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneErrorTV.visibility = View.GONE
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneNumberIL.setErrorState(false)
        }
        viewModel.singleEvents.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneNumberET.showKeyboard(viewLifecycleOwner)
        }
    }

    override fun setupBindings() {
        bindPhoneInput()
    }

    private fun bindPhoneInput() {
        // Make the links in the terms and policy text clickable.
        binding.termsAndPolicyTV.movementMethod = LinkMovementMethod.getInstance()
        val regionLoader = viewModel.phoneNumberRegionLoader
        val bindings = binding.phoneNumberInput
        // Phone text changes go to onPhoneNumberChanged, region selector clicks go to
        // onPhoneNumberRegionPickerClicked, and the keyboard action goes to the shared
        // onNextActionButtonClick.
        regionLoader.bindPhoneInput(
            bindings, viewLifecycleOwner,
            phoneNumberHelper, viewModel::onPhoneNumberChanged, viewModel::onPhoneNumberRegionPickerClicked,
            sharedViewModel::onBackNavigation)
    }


    //=================================================================================================================
    //                                          ViewModel Creation and more
    //=================================================================================================================

    /**
     * Provides the [CreateCompanyViewModel] for this screen.
     */
    override val viewModelFactory: (Fragment) -> CreateCompanyViewModel = {
        viewModels<CreateCompanyViewModel>(ownerProducer = EnterOwnerContactInfoParentProvider(this@EnterOwnerContactInfoFragment)).value
    }

    //=================================================================================================================
    //                                             Submission Logic Section
    //=================================================================================================================

    /**
     * Reactively observes the email address, errors in phone number input,
     * and errors in email input within [CreateCompanyViewModel].
     */
    override fun observeViewModel2() {
        super.observeViewModel2()
        sharedViewModel.emailAddress.observe(viewLifecycleOwner) {
            binding.emailAddressET.setText(it)
        }
        // Message text and its visibility come from separate streams, so the text can change while
        // it stays hidden.
        sharedViewModel.errorMessageId.observe(viewLifecycleOwner) {
            binding.emailErrorTV.setText(it)
        }
        sharedViewModel.emailCheckCompleted.observe(viewLifecycleOwner) {
            // True shows the email error text and false hides it; the phone observer below follows
            // the same rule.
            binding.emailErrorTV.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        sharedViewModel.emailErrorShown.observe(viewLifecycleOwner) {
            binding.emailAddressIL.setErrorState(it)
        }
        sharedViewModel.mutableCount.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneErrorTV.setText(it)
        }
        sharedViewModel.mutableSuccess.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneErrorTV.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        sharedViewModel.mutableLoading.observe(viewLifecycleOwner) {
            binding.phoneNumberInput.phoneNumberIL.setErrorState(it)
        }
    }

    //=================================================================================================================
    //                                          FragmentResultListener Section
    //=================================================================================================================

    /**
     * Stores the region returned by the region picker as the selected
     * phone number region and signals the phone number field.
     */
    private fun choosePhoneNumberRegionCode(code: PhoneNumberRegion?) {
        // Storing the region comes before the signal, so the phone field gets focus only once the
        // new region is in place.
        if (code != null) {
            viewModel.phoneNumberRegionLoader.selectedRegion.value = code
            // The singleEvents observer reacts by showing the keyboard on the phone number field.
            viewModel.singleEvents.value = Unit
        }
    }
}

package com.solrolio.view.fragment.auth.login

import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseInputViewModel
import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentEnterVerificationCodeBinding
import com.solrolio.view.fragment.auth.createCompany.CreateCompanyFragment
import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment
import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel
import app.onboarding.employee.EmployeeOnboardingViewModel
import kotlinx.coroutines.launch
import app.slide.LoginSlidesViewModel
import app.slide.ResendCodeViewModel
import app.slide.resendCode
import app.ui.call
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.setPhoneNumberText
import app.ui.showKeyboard

/**
 * Fragment for entering a verification code.
 * The entered code and the resend actions are passed on to the view model of the parent fragment.
 *
 * **Inputs**:
 * - `resendCodeBtn`: MaterialTextView used to resend a verification code.
 * - `verificationCodeET`: Input field for entering the code sent to the user.
 *
 * **Outputs**:
 * - `onBackNavigation()` of the parent view model when the code input is completed.
 * - Observes the parent view model's `message` to show the phone number.
 */

class EnterVerificationCodeFragment :
    Hilt_EnterVerificationCodeFragment<BaseInputViewModel, FragmentEnterVerificationCodeBinding>(FragmentEnterVerificationCodeBinding::inflate) {
    /**
     * ViewModel for resending verification codes and handling timers.
     */
    private val resendCodeViewModel: ResendCodeViewModel by viewModels<ResendCodeViewModel>()
    /**
     * The base class treats the resend view model as this fragment's own view model, while the
     * parent's view model comes from viewModelProvider.
     */
    override val viewModel: BaseViewModel get() = resendCodeViewModel
    /**
     * Sets up UI elements and click listeners.
     * - `resendCodeBtn`: Emits the resend event and starts resending the code.
     * - `verificationCodeET`: Passes every change of the input to the ViewModel.
     * - The editor action of `verificationCodeET` triggers `onBackNavigation()` of the parent view model.
     */
    override fun setupWindowInsets(){
        super.setupWindowInsets()
        binding.resendCodeBtn.setOnSingleClick {
            val viewModel = resendCodeViewModel
            // The resend event is emitted before the resend starts; its observer resets the parent
            // view model.
            viewModel.resendEvent.call()
            // Runs in the view model's scope, so the resend is not cancelled when this fragment's
            // view is destroyed, only when the view model is cleared.
            viewModel.viewModelScope.launch { resendCode(viewModel) }
        }
        binding.verificationCodeET.setOnTextChanged {
            // Each change goes into the resend view model's hint first; the hint observer then
            // passes it on to the parent view model.
            resendCodeViewModel.hint.value = it
        }
        binding.verificationCodeET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            // Only the Done action ends code entry; other editor actions are not handled here.
            sharedViewModel.onBackNavigation()
        }

    }
    /**
     * Observes ViewModel data and updates UI accordingly.
     * - Observes `resendText` for updating resend timer text.
     * - Toggles visibility of `resendTimerTV` and `resendCodeBtn` based on resend state.
     * - Observes `resendEvent` to reset the parent view model.
     * - Passes `hint` updates to the parent view model.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        resendCodeViewModel.apply {
            // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
            // added again when it is recreated.
            resendText.observe(viewLifecycleOwner) { text ->
                binding.resendTimerTV.text=text
            }
            canResend.observe(viewLifecycleOwner) {isVisible ->
                binding.resendTimerTV.isVisible = isVisible
            }
            timerRunning.observe(viewLifecycleOwner){isStarted->
                binding.resendCodeBtn.isVisible = isStarted
            }
            resendEvent.observe(viewLifecycleOwner){
                sharedViewModel.reset()
            }
            hint.observe(viewLifecycleOwner){text->
                sharedViewModel.select(text!!)
            }
        }
    }

    /**
     * Shows the keyboard for the verification code input field upon screen readiness.
     */
    override fun onScreenReady() {
        binding.verificationCodeET.showKeyboard(viewLifecycleOwner)
    }

    /**
     * Determines the correct ViewModel based on the parent fragment type.
     * - If the parent is `LogInFragment`, LoginSlidesViewModel will be returned.
     * - If the parent is `CreateEmployeeFragment`, EmployeeOnboardingViewModel will be returned.
     * - If the parent is `CreateCompanyFragment`, CreateCompanyViewModel will be returned.
     * - Any other parent throws an IllegalStateException.
     * @return Returns a BaseInputViewModel based on parent fragment.
     */
    override val viewModelFactory: (Fragment) -> BaseInputViewModel = {
        when (val parent = requireParentFragment()) {
            is LogInFragment -> {
                // Passing the parent as owner returns the parent's existing view model instead of
                // a new one scoped to this fragment, so both screens share the same state.
                val parentViewModel: LoginSlidesViewModel by viewModels(ownerProducer = { parent })
                parentViewModel
            }
            is CreateCompanyFragment -> {
                val parentViewModel: CreateCompanyViewModel by viewModels(ownerProducer = { parent })
                parentViewModel
            }
            is CreateEmployeeFragment -> {
                val vm: EmployeeOnboardingViewModel by viewModels(ownerProducer = { parent })
                vm
            }
            else -> throw IllegalStateException("Parent fragment issue")
        }
    }

    /**
     * Observes the parent view model's message containing a phone number.
     * Displays the phone number in the TextView.
     */
    override fun observeViewModel2() {
        super.observeViewModel2()
        // The parent view model's message is shown as the phone number the code was sent to.
        sharedViewModel.message.observe(viewLifecycleOwner) { message ->
            binding.phoneNumberTV.setPhoneNumberText(message!!)
        }
    }

}

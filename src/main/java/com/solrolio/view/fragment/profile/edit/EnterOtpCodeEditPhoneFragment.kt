/*
 * Drives the screen where the user types a one-time code while changing a phone number, wiring the
 * layout's buttons and code field to a PhoneVerificationViewModel. User actions either call the
 * view model directly or raise its signals, and the observers below react to its LiveData by
 * updating the timer text, toggling visibility and starting code requests.
 */
package com.solrolio.view.fragment.profile.edit

import app.account.requestOtpCode
import app.account.resendOtp
import app.account.PhoneVerificationViewModel
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentEnterOtpCodeEditPhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.showKeyboard
import app.ui.signalAsync

@AndroidEntryPoint
class EnterOtpCodeEditPhoneFragment : Hilt_EnterOtpCodeEditPhoneFragment<FragmentEnterOtpCodeEditPhoneBinding>(FragmentEnterOtpCodeEditPhoneBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so the typed code and timer state live as long as
     * the fragment.
     */
    override val viewModel: PhoneVerificationViewModel by viewModels()

    override fun setupViews() {
        binding.apply {
            backBtnCard.applyTopMarginInsets()
            nextBtnCard.applyBottomMarginOffset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.apply {

            resendCodeBtn.setOnSingleClick {
                viewModel.newCodeSent.signalAsync()
                // Launched in viewModelScope rather than the view's lifecycle, so the resend keeps
                // running if the view is destroyed mid-call.
                viewModel.viewModelScope.launch { resendOtp(viewModel) }
            }
            // Each change overwrites viewModel.code with the whole current text, so the view model
            // holds exactly what the field shows.
            verificationCodeET.setOnTextChanged { raw ->
                viewModel.code = raw
                // A complete code has six digits
                if (raw.length == 6) {
                    viewModel.newCodeError.signalAsync()
                }
            }
            // Only the Done action is handled; other keyboard actions do nothing here.
            verificationCodeET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                viewModel.resendOtpAndUpdateTimer()
            }
            backBtnCard.setOnSingleClick {
                viewModel.onRetryClicked()
            }
            nextBtnCard.setOnSingleClick {
                viewModel.resendOtpAndUpdateTimer()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.message.observe(viewLifecycleOwner) { msg ->
            binding.resendTimerTV.text = msg
        }

        viewModel.resendEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.resendTimerTV.isVisible = enabled
        }
        viewModel.resendLocked.observe(viewLifecycleOwner) { locked ->
            binding.resendCodeBtn.isVisible = locked
        }

        viewModel.codeSent.observe(viewLifecycleOwner) {
            // A new code is requested only when requestCodeFlowChecker allows it; the timer state
            // is set before the request, otherwise the timer_is_not_zero message is shown instead.
            val check = viewModel.requestCodeFlowChecker.isActionAllowed()
            if (check) {
                viewModel.setTimerState()
                viewModel.requestOtpCode()
            } else {
                viewModel.showMessageResId(R.string.timer_is_not_zero)
            }
        }
        viewModel.codeError.observe(viewLifecycleOwner) {
            viewModel.resendOtpAndUpdateTimer()
        }
        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            // Returns focus to the code field so typing can resume.
            binding.verificationCodeET.requestFocus()
        }

    }
    override fun onScreenReady() {
        // Opens the keyboard on the code field once the screen is ready, so no tap is needed.
        binding.verificationCodeET.showKeyboard(this)
    }
}

/*
 * Drives the verification-code screen from a shared ResendCodeTimerHelper. It publishes the
 * countdown text, resend availability and timer state through read-only LiveData. onStart calls
 * setUp and then asks the helper whether its timer has finished. If so, it sets the flags at once.
 * If not, it launches a polling coroutine in viewModelScope, so the loop stops when that scope is
 * cancelled.
 */
package com.solrolio.viewModel.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import helper.ResendCodeTimerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EnterVerificationCodeViewModel(
    private val resendCodeTimerHelper: ResendCodeTimerHelper
): BaseViewModel() {

    private val mutableCodeText = MutableLiveData<String>()
    internal val codeText: LiveData<String> = mutableCodeText

    private val mutableCanResend = MutableLiveData<Boolean>()
    internal val canResend: LiveData<Boolean> = mutableCanResend

    private val mutableTimerRunning = MutableLiveData<Boolean>()
    internal val timerRunning: LiveData<Boolean> = mutableTimerRunning

    private val mutableSendCodeTrigger = MutableLiveData<Unit>()
    internal val sendCodeTrigger: LiveData<Unit> = mutableSendCodeTrigger

    private val mutableErrorText = MutableLiveData<String>()
    internal val errorText: LiveData<String> = mutableErrorText

    override fun onStart() {
        setUp()
        // The two when conditions are exact opposites, so exactly one branch runs: a finished
        // timer sets the flags directly, and an unfinished one starts the loop.
        val isCodeNotSent = resendCodeTimerHelper.isFinished()
        when {
            isCodeNotSent -> {
                mutableCanResend.setValue(false)
                mutableTimerRunning.setValue(true)
            }
            !isCodeNotSent -> viewModelScope.launch { resendCodeCoroutine() }
        }
    }

    // Polls the resend timer once a second until it has finished
    private suspend fun resendCodeCoroutine() {
        while (!resendCodeTimerHelper.isFinished()) {
            // tick gets two callbacks. The first writes each remaining-time string to codeText.
            // The second sets canResend to false and timerRunning to true.
            resendCodeTimerHelper.tick(
                { remainingTime -> mutableCodeText.setValue(remainingTime) },
                {
                    mutableCanResend.setValue(false)
                    mutableTimerRunning.setValue(true)
                }
            )
            // delay suspends rather than blocks, so cancelling viewModelScope ends the loop here.
            delay(1000)
        }
    }

}

/*
 * Drives the resend-code countdown UI. A loop asks the timer helper whether resending is allowed,
 * feeds its countdown callbacks into LiveData, and waits a second between passes. On stop it
 * either sets the allowed state at once or restarts the loop in viewModelScope.
 */
package app.slide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.ResendCodeTimer
import app.onboarding3.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResendCodeViewModel(
    val resendCodeTimerHelper: ResendCodeTimer
) : BaseViewModel() {

    private val _resendText = MutableLiveData<String>()
    val resendText: MutableLiveData<String>
        get() = _resendText

    private val _canResend = MutableLiveData<Boolean>()
    val canResend: MutableLiveData<Boolean>
        get() = _canResend

    private val _timerRunning = MutableLiveData<Boolean>()
    val timerRunning: MutableLiveData<Boolean>
        get() = _timerRunning

    private val _resendEvent = MutableLiveData<Unit>()
    val resendEvent: MutableLiveData<Unit>
        get() = _resendEvent

    private val _hint = MutableLiveData<String>()
    val hint: MutableLiveData<String>
        get() = _hint

    // Updates the countdown once a second until resending is allowed again.
    internal suspend fun runResendTimer() {
        // If resending is already allowed, the loop body never runs; the allowed state is posted below.
        while (resendCodeTimerHelper.isResendAllowed().not()) {
            resendCodeTimerHelper.runResendCountdown({
                _canResend.setValue(false)
                _timerRunning.setValue(true)
            }) { _, secondsLeft ->
                _timerRunning.setValue(false)
                _canResend.setValue(true)
                _resendText.setValue(secondsLeft.toString())
            }

            // Waits a second before checking again, so the helper's state alone decides when the
            // loop ends.
            delay(1000)
        }
        // Allowed again: hides the timer text (canResend) and shows the button (timerRunning).
        _canResend.setValue(false)
        _timerRunning.setValue(true)
    }

    override fun onStop() {
        emitDismiss()

        with(resendCodeTimerHelper) {
            // Allowed: sets the same end state that runResendTimer posts after its loop, without
            // starting a coroutine.
            if (isResendAllowed()) {
                _canResend.setValue(false)
                _timerRunning.setValue(true)
            } else {
                // Blocked: restarts the loop in viewModelScope, whose main dispatcher keeps
                // setValue on the main thread and which cancels it when the view model is cleared.
                viewModelScope.launch {
                    runResendTimer()
                }
            }
        }
    }
}

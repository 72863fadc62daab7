package app.slide

import androidx.lifecycle.M_2
import androidx.lifecycle.viewModelScope
import app.camera.ResendCodeTimer
import app.onboarding3.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResendCodeViewModel(
    val resendCodeTimerHelper: ResendCodeTimer
) : BaseViewModel() {

    private val _resendText = M_2<String>()
    val resendText: M_2<String>
        get() = _resendText

    private val _canResend = M_2<Boolean>()
    val canResend: M_2<Boolean>
        get() = _canResend

    private val _timerRunning = M_2<Boolean>()
    val timerRunning: M_2<Boolean>
        get() = _timerRunning

    private val _resendEvent = M_2<Unit>()
    val resendEvent: M_2<Unit>
        get() = _resendEvent

    private val _hint = M_2<String>()
    val hint: M_2<String>
        get() = _hint

    // Updates the countdown once a second until resending is allowed again.
    internal suspend fun runResendTimer() {
        // If resending is already allowed, the loop body never runs and no values are posted.
        while (resendCodeTimerHelper.isResendAllowed().not()) {
            resendCodeTimerHelper.runResendCountdown({
                _canResend.k(false)
                _timerRunning.k(true)
            }) { _, secondsLeft ->
                _timerRunning.k(false)
                _canResend.k(true)
                _resendText.k(secondsLeft.toString())
            }

            // Without this pause the loop would re-check the timer without suspending, spinning on
            // the dispatcher.
            delay(1000)
        }
    }

    override fun onStop() {
        emitDismiss()

        with(resendCodeTimerHelper) {
            if (isResendAllowed()) {
                _canResend.k(false)
                _timerRunning.k(true)
            } else {
                // The timer runs in viewModelScope, so it is cancelled when this ViewModel is
                // cleared.
                viewModelScope.launch {
                    runResendTimer()
                }
            }
        }
    }
}

/*
 * Holds the code-entry step of a phone number change. It takes the new number from the saved
 * navigation state, keeps resending locked until ResendCodeTimer allows it, and submits the typed
 * code. setTimerState records a request time and starts the wait, and onStop re-checks the timer.
 * The resendEnabled and resendLocked flags are posted together, as a pair, from both timer paths.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.ResendCodeTimer
import app.core.CodeFlowCheckLimiter
import app.core.CryptoUtils
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.profile.edit.PhoneNumberEditArgs
import app.sync2.AuthRepository
import app.sync2.UserRepository
import app.ui.signalAsync
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneVerificationViewModel constructor(
    savedStateHandle: SavedStateHandle,
    val authRepository: AuthRepository,
    val userRepository: UserRepository,
    val resendCodeTimerHelper: ResendCodeTimer,
    val appPreferences: AppPreferences,
    private val securityUtils: CryptoUtils,
    val requestCodeFlowChecker: CodeFlowCheckLimiter
) : BaseViewModel() {

    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    val mutableResendEnabled = MutableLiveData<Boolean>()
    val resendEnabled: LiveData<Boolean> = mutableResendEnabled

    val mutableResendLocked = MutableLiveData<Boolean>()
    val resendLocked: LiveData<Boolean> = mutableResendLocked

    val newCodeSent = MutableLiveData<Unit>()
    val codeSent: LiveData<Unit> = newCodeSent

    val newCodeError = MutableLiveData<Unit>()
    val codeError: LiveData<Unit> = newCodeError

    private val mutableCancelEvent = SingleLiveEvent<Unit>()
    val cancelEvent = mutableCancelEvent

    val args: PhoneNumberEditArgs

    var code: String? = null

    init {
        // Reads the required navigation argument from the saved state
        if (!savedStateHandle.contains("phoneNumber")) {
            // Construction fails with IllegalArgumentException when the key is absent or holds
            // null, so the screen must be opened with this argument.
            throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
        }
        val phoneNumber = savedStateHandle.get<String>("phoneNumber")
            ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        args = PhoneNumberEditArgs(phoneNumber)
    }

    override fun onStop() {
        cancelEvent.signalAsync()
        resumeOtpRetry()
    }

    /** Hides the resend button and runs the countdown from now. */
    fun setTimerState() {
        resendCodeTimerHelper.recordRequestTime()
        resumeOtpRetry()
    }

    private fun resumeOtpRetry() {
        // When a resend is already allowed the flags are set at once; otherwise a coroutine waits
        // in awaitResendTimer and sets the same flags later.
        if (resendCodeTimerHelper.isResendAllowed()) {
            mutableResendEnabled.postValue(false)
            mutableResendLocked.postValue(true)
        } else {
            viewModelScope.launch {
                awaitResendTimer()
            }
        }
    }

    suspend fun awaitResendTimer() {
        // Polls the timer once a second, passing onResendTimerFinished and an OtpTimerCallback to
        // each countdown call; the flags are posted once more after the loop ends.
        while (!resendCodeTimerHelper.isResendAllowed()) {
            resendCodeTimerHelper.runResendCountdown(
                ::onResendTimerFinished,
                OtpTimerCallback(this)
            )
            delay(1000L)
        }
        onResendTimerFinished()
    }

    private fun onResendTimerFinished() {
        // Uses postValue, so the timer callback may run off the main thread.
        // Allowed again: hides the timer text (resendEnabled) and shows the button (resendLocked).
        mutableResendEnabled.postValue(false)
        mutableResendLocked.postValue(true)
    }

    /** Sends the entered code; the number changes once the backend accepts it. */
    fun resendOtpAndUpdateTimer() {
        openSettings()
        // With no code typed, nothing is sent and loading is not shown; openSettings above still
        // runs.
        code?.let {
            showLoading()
            viewModelScope.launch { updatePhone(this@PhoneVerificationViewModel, it) }
        }
    }
}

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds state for confirming a changed phone number. The number arrives as the "phoneNumber"
 * navigation argument in saved state.
 */
class PhoneVerificationViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val resendCodeTimerHelper: ResendCodeTimer,
    private val appPreferences: AppPreferences,
    private val securityUtils: CryptoUtils,
    private val requestCodeFlowChecker: CodeFlowCheckLimiter
) : BaseViewModel() {

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableResendEnabled = MutableLiveData<Boolean>()
    val resendEnabled: LiveData<Boolean> = mutableResendEnabled

    private val mutableResendLocked = MutableLiveData<Boolean>()
    val resendLocked: LiveData<Boolean> = mutableResendLocked

    private val mutableCodeSent = MutableLiveData<Unit>()
    val codeSent: LiveData<Unit> = mutableCodeSent

    private val mutableCodeError = MutableLiveData<Unit>()
    val codeError: LiveData<Unit> = mutableCodeError

    private val mutableCancelEvent = SingleLiveEvent<Unit>()
    val cancelEvent = mutableCancelEvent

    val phoneNumberEditArgs: PhoneNumberEditArgs

    var code: String? = null

    init {
        // Reads the required navigation argument from the saved state
        if (!savedStateHandle.contains("phoneNumber")) {
            throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
        }
        val phoneNumber = savedStateHandle.get<String>("phoneNumber")
            ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        phoneNumberEditArgs = PhoneNumberEditArgs(phoneNumber)
    }

    override fun onStop() {
        cancelEvent.signalAsync()
        resumeOtpRetry()
    }

    private fun resumeOtpRetry() {
        if (resendCodeTimerHelper.isResendAllowed()) {
            mutableResendEnabled.postValue(false)
            mutableResendLocked.postValue(true)
        } else {
            viewModelScope.launch {
                otpRetryCoroutine()
            }
        }
    }

    private suspend fun otpRetryCoroutine() {
        // Runs the countdown again until the timer reports that resending is allowed. It is
        // launched in viewModelScope, so it stops when the view model is cleared.
        while (!resendCodeTimerHelper.isResendAllowed()) {
            resendCodeTimerHelper.runResendCountdown(
                ::showMessageResId,
                ::onResendTimerFinished
            )
            // Waits one second between checks so the loop does not spin.
            delay(1000L)
        }
    }

    private fun onResendTimerFinished() {
        // Uses postValue, so the timer callback may run off the main thread.
        mutableResendEnabled.postValue(true)
        mutableResendLocked.postValue(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun resendCode() {
        openAppSettings()
        // While code is null, no request is sent and loading is not shown.
        code?.let {
            showLoading()
            // The cast to a suspend lambda is unchecked, which is why the warning is suppressed on
            // this method.
            viewModelScope.launch(
                block = UpdatePhoneCoroutine(this, it, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}

/*
 * Drives the screen where the user enters the code sent for a new phone number. The required phone
 * number argument is read from the saved state during construction. onViewReady clears the
 * one-shot event. If the resend timer is already running, it marks the code limit as reached;
 * otherwise it launches a coroutine that keeps starting the timer, whose callbacks switch
 * canResendView on and off. resendCode needs pendingPhone to be set and launches sendOtpCode with
 * that number.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ke.PhoneArgs
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import w9.OtpRepository
import da.ResendCodeTimerHelper
import z9.RequestCodeFlowChecker
import z9.SecurityUtils
import ca.LiveDataUtils

@HiltViewModel
class EnterOtpCodeEditPhoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val otpRepository: OtpRepository,
    private val phoneRepository: HeadOfficeRepository,
    private val resendCodeTimerHelper: ResendCodeTimerHelper,
    private val appPreferences: AppPreferences,
    private val securityUtils: SecurityUtils,
    private val requestCodeFlowChecker: RequestCodeFlowChecker
) : BaseViewModel() {

    /**
     * The caller must set this before resendCode can do anything; while it is null, resendCode
     * returns at once.
     */
    var pendingPhone: String? = null
    private val errorMessages       = MutableLiveData<String>()
    val errorMessagesView: MutableLiveData<String> get() = errorMessages

    private val canResendState      = MutableLiveData<Boolean>()
    val canResendView: MutableLiveData<Boolean> get() = canResendState

    private val codeLimitReached    = MutableLiveData<Boolean>()
    val codeLimitReachedView: MutableLiveData<Boolean> get() = codeLimitReached

    private val navigateToSuccess   = MutableLiveData<Unit>()
    val navigateToSuccessView: MutableLiveData<Unit> get() = navigateToSuccess

    private val navigateBack        = MutableLiveData<Unit>()
    val navigateBackView: MutableLiveData<Unit> get() = navigateBack

    private val events              = SingleLiveEvent<Unit>()
    val eventsView: SingleLiveEvent<Unit> get() = events

    /**
     * Evaluated during construction, so a missing or null "phoneNumber" entry makes creating the
     * ViewModel throw.
     */
    private val phoneArgs: PhoneArgs = run {
        if (!savedStateHandle.contains("phoneNumber")) {
            throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
        }
        val phoneNumber = savedStateHandle.get<String>("phoneNumber")
            ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        PhoneArgs(phoneNumber)
    }


    // Keeps trying to start the resend timer once per second until it runs.
    private suspend fun awaitResendTimer() {

        // The check repeats after each one-second wait, so a start that has not taken effect is
        // retried until isRunning reports true.
        while (!resendCodeTimerHelper.isRunning()) {
            // The two-argument callback disables resending and the no-argument callback enables
            // it.
            resendCodeTimerHelper.start({ _, _ -> canResendState.value = false },
                { canResendState.value = true })

            delay(1_000)

        }

    }

    fun resendCode() {

        val phone = pendingPhone ?: return

        showProgressBar()

        makeApiCall()

        viewModelScope.launch {

            sendOtpCode(phone)

        }


    }


    override fun onViewReady() {

        LiveDataUtils.resetEvent(events)

        val isTimerRunning = resendCodeTimerHelper.isRunning()
        // If the timer is already running on entry, the code limit is treated as reached and
        // resending stays disabled.
        if (isTimerRunning) {
            canResendState.value = false
            codeLimitReached.value = true
        } else {
            viewModelScope.launch {
                awaitResendTimer()
            }
        }
    }





}

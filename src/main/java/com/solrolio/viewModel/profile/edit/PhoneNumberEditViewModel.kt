/*
 * Starts a phone number change by requesting a one-time code for the typed number. requestCode
 * checks the request limit, encrypts the number and asks for a code with change set to true. On
 * success it navigates to the code entry step with the plain number. Errors are passed to
 * sendError.
 */
package com.solrolio.viewModel.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.LiveDataUtils
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RequestOTPCodeRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ke.NavigateToOtpAction
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import w9.OtpRepository
import z9.RequestCodeFlowChecker
import z9.SecurityUtils

@HiltViewModel
class PhoneNumberEditViewModel @Inject constructor(
    private val phoneRepository: OtpRepository,
    private val securityUtils: SecurityUtils,
    private val requestCodeFlowChecker: RequestCodeFlowChecker

) : BaseViewModel() {

   /**
    * The number as typed; while it is null, requestCode returns before any progress bar is shown.
    */
   var phoneNumber: String? = null

    private val events = SingleLiveEvent<Unit>()
    val eventsView: SingleLiveEvent<Unit> get() = events

    val isSending =  MutableLiveData(false)

    init {

        setupInput()

    }

    fun requestCode() {

        val rawPhone = phoneNumber
            ?: return

        showProgressBar()

        // The limit check runs after the progress bar appears, so this branch dismisses it before
        // showing the toast.
        if(!requestCodeFlowChecker.canRequestCode()) {

            dismissProgressBar()

            toastMessage(R.string.toast_code_limit_message)

            return

        }

        makeApiCall()

        viewModelScope.launch {

            // Only the encrypted form goes into the request; the plain number is passed on through
            // navigation.
            val keyResult = securityUtils.encrypt(rawPhone)

            val reqOtpReq = RequestOTPCodeRequest(phone = keyResult, change = true)

            when (val result = phoneRepository.requestOtpCode(reqOtpReq)) {

                is DataSourceResult.Success -> {

                    // Server has successfully sent the code
                    navigate(NavigateToOtpAction(rawPhone))

                    dismissProgressBar()

                }

                is DataSourceResult.Error -> {

                    sendError(result.dataSourceError)

                }

                else -> Unit
            }

        }


    }

    override fun onViewReady() {

        LiveDataUtils.resetEvent(events)

    }


}

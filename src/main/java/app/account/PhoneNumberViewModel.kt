/*
 * Checks a new phone number and requests a one-time code for changing it. The region loader
 * resolves a region at creation, and each edit of the number re-validates it against the selected
 * region and stores it. Pressing the button checks whether the number is taken, then requests an
 * OTP, then navigates to the code screen. errorRes drives both the shown error and
 * phoneNumberValid through a permanent observer, and phoneNumberValid feeds the button state.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import app.profile.edit.PhoneNumberEditDirections
import app.region.RegionViewModel
import app.sync2.AuthRepository
import app.sync2.checkPhoneNumberLambda2
import app.sync2.RequestOtpCodeCall
import app.ui.FunctionObserverAlt
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.CodeFlowCheckLimiter
import app.core.CryptoUtils

class PhoneNumberViewModel(
    phoneNumberRegionRepository: RegionViewModel,
    private val authRepository: AuthRepository,
    private val securityUtils: CryptoUtils,
    private val requestCodeFlowChecker: CodeFlowCheckLimiter,
    val phoneNumberHelper: PhoneNumberHelper
) : BaseViewModel() {

    var phoneNumber: String? = null

    private val mutableEvent = SingleLiveEvent<Unit>()
    val event: SingleLiveEvent<Unit> = mutableEvent

    val mutableButtonEnabled = MutableLiveData<Boolean>(false)
    val buttonEnabled: LiveData<Boolean> = mutableButtonEnabled

    val mutableErrorRes = MutableLiveData<Int>(R.string.empty)
    val errorRes: LiveData<Int> = mutableErrorRes

    val phoneNumberValid = MutableLiveData<Boolean>()

    val phoneNumberRegionLoader: QuariMexPresenter = QuariMexPresenter(
        phoneNumberRegionRepository
    )

    init {
        emitDismiss()
        errorRes.observeForever(
            FunctionObserverAlt{
                // phoneNumberValid is true only while errorRes holds a resource other than
                // R.string.empty; a null or empty error makes it false.
                phoneNumberValid.value =
                    it != null && it != R.string.empty
            }
        )
        // resolveRegion is called with two nulls on Dispatchers.Default, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            phoneNumberRegionLoader.resolveRegion(null, null)
        }
    }

    override fun onStop() {
        event.signalAsync()
    }

    fun onPhoneNumberChanged(phoneNumber: String?) {
        // Enabled only when both hold: the number is valid for the selected region's iso2 code (a
        // missing region or number is passed as empty text) and phoneNumberValid is exactly true.
        mutableButtonEnabled.postValue(
            phoneNumberHelper.isValidForCountry(
                phoneNumber.orEmpty(),
                phoneNumberRegionLoader.selectedRegion.value?.iso2.orEmpty()
            ) &&
                    phoneNumberValid.value == true
        )
        this.phoneNumber = phoneNumber
    }

    /** Hides the error text before a new request. */
    fun clearError() {
        mutableErrorRes.value = R.string.empty
    }

    /** A newly picked region starts without an earlier number's error. */
    fun onRegionChanged() = clearError()

    fun onRequestOtpPressed() {
        // With no number typed yet, the press does nothing.
        phoneNumber?.let {
            viewModelScope.launch {
                checkPhoneNumberCoroutine(it)
            }
        }
    }

    private suspend fun checkPhoneNumberCoroutine(phoneNumber: String) {
        showLoading()
        val request = CheckPhoneNumberRequest(
            phoneNumber
        )

        // A taken number sets an error and stops, while a free one goes on to requestOtp inside
        // the same loading span. hideLoading runs only after the whole when finishes, whichever
        // branch was taken.
        when (val checkPhoneNumberResult =
            checkPhoneNumberLambda2(authRepository, request)) {
            is DataSourceResult.Success -> {
                (checkPhoneNumberResult.data as CheckContactInfoResponse?)?.let { data ->
                    if (data.isExist) {
                        mutableErrorRes.postValue(R.string.this_phone_number_is_already_registered)
                    } else {
                        requestOtp(phoneNumber)
                    }
                }
            }
            is DataSourceResult.Error -> handleError(checkPhoneNumberResult.dataSourceError)
        }
        hideLoading()

    }

    suspend fun requestOtp(phoneNumber: String) {
        // Limited by CodeFlowCheckLimiter: when it refuses, only a message is shown and no request
        // is sent.
        if (!requestCodeFlowChecker.isActionAllowed()) {
            showMessageResId(R.string.limit_error_message_text)
        } else {
            // The number is RSA-encrypted for the request, while the navigation below gets the
            // plain number.
            val request = RequestOTPCodeRequest(
                phone = securityUtils.encryptRsa(phoneNumber),
                forUpdateNumber = true,
            )

            when (val requestOtpResult =
                authRepository.apiCall(RequestOtpCodeCall(authRepository, request))) {
                is DataSourceResult.Success -> {
                    navigateTo(
                        PhoneNumberEditDirections(phoneNumber)
                    )
                }
                is DataSourceResult.Error -> handleError(requestOtpResult.dataSourceError)
            }
        }
    }
}

/*
 * Drives a three-slide flow that collects an employee's name and phone number, verifies the phone
 * with a one-time code and then registers the invited user. Input callbacks write into one lazily
 * built RegisterInviteUserRequest seeded from navigation arguments, and the slide checks read that
 * same object. The phone slide first asks the server whether the contact already exists and
 * advances only when it does not. The code slide's next action posts the registration, stores the
 * returned user, permissions and token, and enqueues a background employee fetch.
 */
package com.solrolio.viewModel.auth.createEmployee

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder

import analytics.AnalyticsTracker

import base.BaseSlidesViewModel

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.RegisterInviteUserRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.entity.slide.SlidePage
import com.solrolio.worker.FetchCompanyEmployeesWorker

import analytics.AnalyticsEvent

import extensions.notNullOrEmpty

import app.clockin.ClockInOutRequestBuilder

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.livedata.SingleLiveEvent

import navigation.CreateEmployeeFragmentArgs

import app.preferences.flow.AppPreferences

import app.sync2.AuthRepository
import repository.HeadOfficeRepository

import security.RequestCodeFlowChecker
import security.SecurityUtils

import session.SessionStore

import utils.ResendCodeTimerHelper
import app.camera.WorkerChainManager

class CreateEmployeeViewModel @Inject constructor(
  sessionStore: SessionStore,
  savedStateHandle: SavedStateHandle,
  val employeeRepository: ClockInOutRequestBuilder,
  val otpRepository: AuthRepository,
  val registerUseCase: HeadOfficeRepository,
  val resendCodeTimerHelper: ResendCodeTimerHelper,
  val appPreferences: AppPreferences,
  val analytics: AnalyticsTracker,
  val workerHelper: WorkerChainManager,
  val securityUtils: SecurityUtils,
  val requestCodeFlowChecker: RequestCodeFlowChecker
) : BaseSlidesViewModel() {

  /**
   * Fires true when the name slide's next action runs with an empty name, and the slide does not
   * advance.
   */
  val nameErrorEvent = SingleLiveEvent<Boolean>()
  /**
   * Set only from onPhoneChanged; the phone slide refuses to advance while this is false, even if
   * the phone text is non-empty.
   */
  var phoneValid = false

  /**
   * currentPage indexes this list in onNextActionButtonClick, so slide 0 is the name, 1 the phone
   * and 2 the code.
   */
  val slidePages = listOf(
    SlidePage.EnterEmployeeNameSlidePage(),
    SlidePage.EnterPhoneForCreateEmployeeSlidePage(),
    SlidePage.EnterVerificationCodeSlidePage()
  )

  val args: CreateEmployeeFragmentArgs

  // Missing navigation arguments default to an empty string; explicit nulls are rejected.
  init {
    val userName = if (savedStateHandle.contains("userName")) {
      savedStateHandle.get<String>("userName")
        ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
    } else {
      ""
    }
    val phoneNumber = if (savedStateHandle.contains("phoneNumber")) {
      savedStateHandle.get<String>("phoneNumber")
        ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
    } else {
      ""
    }
    val companyCode = if (savedStateHandle.contains("companyCode")) {
      savedStateHandle.get<String>("companyCode")
        ?: throw IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value")
    } else {
      ""
    }
    val companyName = if (savedStateHandle.contains("companyName")) {
      savedStateHandle.get<String>("companyName")
        ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
    } else {
      ""
    }
    args = CreateEmployeeFragmentArgs(userName, phoneNumber, companyCode, companyName)
  }

  /**
   * Built on first access from args plus the device token and version name in employeeRepository's
   * preferences. Later edits to phone and otp mutate this one instance, so every slide check and
   * the final registration see the same values.
   */
  val request by lazy {
    val preferences = employeeRepository.appPreferences
    RegisterInviteUserRequest(
      args.companyCode,
      args.userName,
      phone = args.phoneNumber,
      deviceToken = preferences.deviceToken,
      platform = "android",
      appVersion = preferences.versionName
    )
  }

  override fun getPages(): List<SlidePage> {
    return slidePages
  }

  override fun canSkip(slidePage: SlidePage) = true

  override fun isNextEnabled(slidePage: SlidePage): Boolean {
    return if (slidePage is SlidePage.EnterEmployeeNameSlidePage ||
      slidePage is SlidePage.EnterPhoneForCreateEmployeeSlidePage
    ) {
      true
    } else if (slidePage is SlidePage.EnterVerificationCodeSlidePage) {
      request.name.notNullOrEmpty()
    } else {
      false
    }
  }


  /**
   * Gates the name and phone slides before moving on; any other slide goes straight to the base
   * handling.
   */
  override fun onNextActionButtonClick() {
    val slidePage = slidePages[currentPage]
    if (slidePage is SlidePage.EnterEmployeeNameSlidePage) {
      if (!request.name.notNullOrEmpty()) {
        nameErrorEvent.setValue(true)
        return
      }
      super.onNextActionButtonClick()
      return
    } else
      if (slidePage is SlidePage.EnterPhoneForCreateEmployeeSlidePage) {
        if (!request.phone.notNullOrEmpty() || !phoneValid) {
          errorMessageEvent.setValue(R.string.create_company_phone_number_error)
          errorVisibleEvent.setValue(true)
          return
        }
        showLoading()
        // The advance is deferred to handleContactInfo, which hides the loader and moves on only
        // when the server reports the number as not yet registered.
        viewModelScope.launch { handleContactInfo(otpRepository.checkContactInfo(request.phone)) }
      } else super.onNextActionButtonClick()
  }

  /**
   * For the phone slide this publishes the number to phoneEvent and sends the verification code.
   * Registration is launched in a coroutine because registerEmployee suspends.
   */
  override fun onNextActionButtonClickInternal(slidePage: SlidePage) {
    if (slidePage is SlidePage.EnterEmployeeNameSlidePage) {
      analytics.logEvent(AnalyticsEvent.AUTH_ENTER_NAME_EMP_BTN_CLICKED)
    } else if (slidePage is SlidePage.EnterPhoneForCreateEmployeeSlidePage) {
      analytics.logEvent(AnalyticsEvent.AUTH_BTN_EMP_PHONE_CLICKED)
      phoneEvent.setValue(request.phone)
      onSendVerificationCodeClick()
    } else if (slidePage is SlidePage.EnterVerificationCodeSlidePage) {
      viewModelScope.launch {
        analytics.logEvent(AnalyticsEvent.AUTH_BTN_VERIFY_EMP_OTP_CLICKED)
        registerEmployee()
      }
    }
  }


  /**
   * On success the launch point, user, permissions, token and logged-in flag are written before
   * the worker is enqueued. A success with null data still saves the launch point and hides the
   * loader. On error the data source error goes to showError.
   */
  private suspend fun registerEmployee() {
    showLoading()
    val result = registerUseCase.safeApiCall { registerUseCase.api.registerInviteUser(request) }
    if (result is DataSourceResult.Success) {
      appPreferences.saveLaunchPoint(LaunchPoint.Welcome)
      result.data?.also { response ->
        val user = response.user
        appPreferences.saveUser(user)
        appPreferences.savePermissions(user.permissions)
        appPreferences.saveToken(response.token)
        appPreferences.sharedPreferences.edit().putBoolean("is.user.logged", true).apply()
        // A null isAutoClockInEnabled is stored as false.
        appPreferences.saveAutoClockInEnabled(user.isAutoClockInEnabled == true)
        //Update company employees data.
        val inputData = Data.Builder().build()
        val loadEmployeesRequest =
          OneTimeWorkRequestBuilder<FetchCompanyEmployeesWorker>().setInputData(inputData).build()
        workerHelper.workManager.enqueue(loadEmployeesRequest)

        // launch returns at once, so registerEmployee reaches hideLoading without waiting for this
        // main-dispatcher coroutine.
        viewModelScope.launch(Dispatchers.Main) {
          SecretCodeLoader().employeeSyncCoroutine(this@CreateEmployeeViewModel)
        }
      }
      hideLoading()
    } else if (result is DataSourceResult.Error) {
      showError(result.dataSourceError)
    }
  }

  /**
   * Validity is stored apart from the text because the request holds only the phone string;
   * updateState is then called so the slide state is refreshed.
   */
  override fun onPhoneChanged(phone: String, isValid: Boolean) {
    phoneValid = isValid
    request.phone = phone
    updateState()
  }

  /**
   * A null response only hides the loader, leaving the user on the phone slide with no message.
   */
  private fun handleContactInfo(response: CheckContactInfoResponse?) {
    hideLoading()
    response?.also {
      if (it.isExist) {
        errorMessageEvent.setValue(R.string.create_company_phone_number_exist_error)
        errorVisibleEvent.setValue(true)
      } else {
        super.onNextActionButtonClick()
      }
    }
  }

  override fun onSendVerificationCodeClick() {
    viewModelScope.launch {
      // The resend timer starts before the rate-limit check, so it runs even when
      // requestVerificationCode declines to send.
      resendCodeTimerHelper.start()
      val phone = request.phone
      requestVerificationCode(phone)
    }
  }

  private suspend fun requestVerificationCode(phone: String) {
    // When requestCodeFlowChecker refuses, only a toast is shown; no loader and no network request
    // follow.
    if (!requestCodeFlowChecker.canRequestCode()) {
      showToast(R.string.toast_code_limit_message)
      return
    }
    showLoading()
    // The phone is encrypted by securityUtils before being sent; the local request below shadows
    // the registration request inside this method.
    val encrypted = securityUtils.encrypt(phone)
    val request = RequestOTPCodeRequest(encrypted, sendBySms = true)
    val result = otpRepository.requestOtpCode(request)
    if (result is DataSourceResult.Success) {
      hideLoading()
    } else if (result is DataSourceResult.Error) {
      showError(result.dataSourceError)
    }
  }

  /**
   * Writes the entered code into the shared registration request.
   */
  override fun onCodeChanged(code: String) {
    request.otp = code
    updateState()
  }
}

package com.solrolio.viewModel.auth.createCompany

import app.auth.navigation.CreateCompanyArgs
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import ba.ProjectFieldsHelper
import app.ui.orZero
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.email.CheckEmailAddressRequest
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest
import com.solrolio.entity.slide.SlidePage
import com.solrolio.worker.FetchCompanyEmployeesWorker
import app.camera.ResendCodeTimer
import app.camera.WorkerChainManager
import logging.Logger
import ga.ApiClientFactory
import analytics.AnalyticsTracker
import n5.indexOfFirstMatch
import n5.isNotNullOrBlank
import app.ui.isValidEmail
import analytics.AnalyticsEvent
import qh.SlideWizardViewModel
import qh.moveToPage
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import z9.RequestCodeFlowChecker
import z9.SecurityUtils
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Drives the three-slide company sign-up: owner and company name, contact info, then the
 * verification code that submits the company.
 */
class CreateCompanyViewModel(
        apiClientFactory: ApiClientFactory,
        val appPreferences: AppPreferences,
        private val companyRepository: CompanyRepository,
        private val requestFactory: ProjectFieldsHelper,
        private val resendCodeTimerHelper: ResendCodeTimer,
        private val savedStateHandle: SavedStateHandle,
        private val shipBookLogger: Logger,
        private val eventTracker: AnalyticsTracker,
        private val workerHelper: WorkerChainManager,
        private val securityUtils: SecurityUtils,
        private val requestCodeFlowChecker: RequestCodeFlowChecker
) : SlideWizardViewModel() {

    var isPhoneNumberVerified = false
    var isPhoneAvailable = false
    var isEmailAvailable = false

    val companyNameMutable = MutableLiveData<String>()
    val companyName: LiveData<String> = companyNameMutable

    val emailAddress = MutableLiveData<String>()

    val ownerNameInvalid = SingleLiveEvent<Boolean>()

    val companyNameInvalid = SingleLiveEvent<Boolean>()

    val emailAlreadyExists = SingleLiveEvent<Boolean>()

    /**
     * Email error message
     */
    val emailErrorMessage = SingleLiveEvent<Int>()

    /**
     * Built once from the navigation args and then mutated in place by onPhoneChanged and
     * onOtpChanged, so every step reads the same instance. gmtOffset and timeZone are taken at
     * first access, not at submit time.
     */
    val requestLazy = lazy {
        val args = CreateCompanyArgs.from(savedStateHandle)

        CreateCompanyRequest(
                args.companyName,
                deviceId = requestFactory.appPreferences.deviceId(),
                oneTimePassword = "",
                ownerName = args.ownerName,
                phone = args.phoneNumber,
                gmtOffset = requestFactory.dateFormats.gmtOffsetDateFormat.value.format(Calendar.getInstance().time),
                email = args.emailAddress,
                appVersion = requestFactory.appPreferences.appVersion(),
                timeZone = ZoneId.systemDefault().id,
                isLasVegasFlow = args.isLasVegasFlow
        )
    }

    val request: CreateCompanyRequest get() = requestLazy.value

    private val slides = listOf(
            SlidePage.EnterOwnerNameSlidePage(),
            SlidePage.EnterOwnerContactInfoPage(),
            SlidePage.EnterVerificationCodeSlidePage()
    )

    init {
        val args = CreateCompanyArgs.from(savedStateHandle)

        // apply() writes asynchronously; the flag is stored before any slide is shown.
        appPreferences.sharedPreferences.edit().putBoolean("is.las.vegas.flow", args.isLasVegasFlow).apply()
    }

    override fun getPages(): List<SlidePage> = slides

    override fun onInit() {
        super.onInit()

        val launchPoint = appPreferences.getLaunchPoint()
        // Resuming from a persisted CreateCompany launch point restores the entered fields and
        // jumps straight to the code slide. If that slide is not in the list, orZero() falls back
        // to the first slide.
        if (launchPoint is LaunchPoint.CreateCompany) {
            companyNameMutable.value = launchPoint.companyName
            ownerNameMutable.value = launchPoint.ownerName
            phoneNumberMutable.value = launchPoint.phoneNumber
            emailAddress.value = launchPoint.emailAddress

            moveToPage(slides.indexOfFirstMatch { it is SlidePage.EnterVerificationCodeSlidePage }.orZero())
        }
    }

    override fun canNavigateTo(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.EnterOwnerContactInfoPage, is SlidePage.EnterVerificationCodeSlidePage -> true

            is SlidePage.EnterOwnerNameSlidePage -> true
            else -> false
        }
    }

    override fun isSlideValid(slidePage: SlidePage): Boolean = when (slidePage) {
        is SlidePage.EnterOwnerNameSlidePage -> true

        is SlidePage.EnterOwnerContactInfoPage -> true

        is SlidePage.EnterVerificationCodeSlidePage -> request.oneTimePassword.length >= 6

        else -> false
    }

    override fun persistLaunchPoint(slidePage: SlidePage) {
        // Only the code slide is resumable. Leaving from any other slide resets the launch point
        // to Intro.
        val launchPoint = if (slidePage is SlidePage.EnterVerificationCodeSlidePage) {
            LaunchPoint.CreateCompany(
                    request.companyName,
                    request.ownerName,
                    request.phone,
                    request.email
            )
        } else {
            LaunchPoint.Intro
        }

        appPreferences.setLaunchPoint(launchPoint)
    }

    override fun onNextActionButtonClick() {
        // Clears errors from the previous attempt before any new ones are set.
        clearErrors()

        when (val slidePage = slides[currentSlideIndex]) {
            is SlidePage.EnterOwnerNameSlidePage -> {
                val ownerNameValid = request.ownerName.isNotNullOrBlank()
                val companyNameValid = request.companyName.isNotNullOrBlank()

                if (!ownerNameValid || !companyNameValid) {
                    ownerNameInvalid.value = !ownerNameValid
                    companyNameInvalid.value = !companyNameValid
                } else {
                    super.onNextActionButtonClick()
                }
            }
            is SlidePage.EnterOwnerContactInfoPage -> {

                // These are reset before the checks, so a result from an earlier tap cannot
                // advance the wizard. A check that is skipped or gets a null response leaves its
                // flag false, and the slide does not advance.
                isEmailAvailable = false
                isPhoneAvailable = false

                val emailValid = request.email.isNotNullOrBlank() && request.email.isValidEmail()
                // isPhoneNumberVerified comes from the phone input via onPhoneChanged, not from a
                // server check.
                val phoneValid = request.phone.isNotNullOrBlank() && isPhoneNumberVerified

                // The email check and then the phone check run one after the other in one
                // coroutine. The slide advances only if both report the value as free.
                viewModelScope.launch {
                    if (emailValid) {
                        checkEmailExists()
                    }

                    if (phoneValid) {
                        checkPhoneExists()
                    }

                    if (isEmailAvailable && isPhoneAvailable) {
                        super.onNextActionButtonClick()
                    }
                }
            }
            else -> super.onNextActionButtonClick()
        }
    }

    override fun onNextActionButtonClickInternal(slidePage: SlidePage) {
        if (slidePage is SlidePage.EnterOwnerNameSlidePage) {
            eventTracker.track(AnalyticsEvent.AUTH_BTN_NAME_COMPANY_CLICKED)
        } else if (slidePage is SlidePage.EnterOwnerContactInfoPage) {
            eventTracker.track(AnalyticsEvent.AUTH_BTN_EMAIL_PHONE_CLICKED)

            // Leaving the contact slide sends the code right away, before the code slide is shown.
            verificationPhoneMutable.value = request.phone

            onSendVerificationCodeClick()
        } else if (slidePage is SlidePage.EnterVerificationCodeSlidePage) {
            viewModelScope.launch {
                submitCompany(request)
            }
        }
    }

    override fun onPhoneChanged(phone: String, isPhoneNumberVerified: Boolean) {
        // Keeps the input's verified flag, so a later edit can make the phone invalid again.
        this.isPhoneNumberVerified = isPhoneNumberVerified
        request.phone = phone

        updateState()
    }

    override fun onOtpChanged(code: String) {
        request.oneTimePassword = code

        updateState()
    }

    override fun onSendVerificationCodeClick() {
        viewModelScope.launch {
            // The resend timer starts before the request limit is checked in
            // requestVerificationCode.
            resendCodeTimerHelper.start()

            requestVerificationCode(request.phone)
        }
    }

    private suspend fun checkPhoneExists() {
        showLoading()

        val callResult = companyRepository.checkPhoneNumber(
                CheckPhoneNumberRequest(request.phone)
        )

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                hideLoading()

                response?.let {
                    // The phone counts as available only when the server says it does not exist
                    // yet.
                    isPhoneAvailable = !it.isExist

                    if (it.isExist) {
                        phoneErrorMessage.value = R.string.dialog_message_phone_number_exist
                        phoneAlreadyExists.value = true
                    }
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    private suspend fun requestVerificationCode(phoneNumber: String) {
        // When the request limit is reached, the user gets a toast and no request is sent.
        if (!requestCodeFlowChecker.canRequestCode()) {
            showToast(R.string.toast_code_limit_message)
            return
        }

        // The number is encoded before it is sent with the code request.
        val encodedPhoneNumber = securityUtils.encode(phoneNumber)

        val callResult = companyRepository.requestOtpCode(
                RequestOTPCodeRequest(
                        phoneNumber = encodedPhoneNumber,
                        isRegistration = true
                )
        )

        when (callResult) {

            is DataSourceResult.Success -> {
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    private suspend fun checkEmailExists() {
        showLoading()

        val callResult = companyRepository.checkEmailAddress(
                CheckEmailAddressRequest(
                        email = request.email
                )
        )

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                hideLoading()

                response?.let {
                    // Same rule as the phone check: the email is available only when isExist is
                    // false.
                    isEmailAvailable = !it.isExist

                    if (it.isExist) {
                        emailErrorMessage.value = R.string.create_company_email_address_exist_error
                        emailAlreadyExists.value = true
                    }
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    private suspend fun submitCompany(request: CreateCompanyRequest) {
        showLoading()

        val callResult = companyRepository.createCompany(request)

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                eventTracker.track(AnalyticsEvent.AUTH_BTN_VERIFY_OTP_CODE_CLICKED)

                eventTracker.setScreenId(15)

                // A null response saves nothing and leaves the launch point unchanged.
                response?.let {
                    val user = it.user

                    appPreferences.saveUser(user)
                    appPreferences.saveCompany(it.company)
                    appPreferences.savePermissions(it.user.permissions)
                    appPreferences.saveToken(it.token)
                    // The session is stored in this order: user, company, permissions, token, then
                    // the logged-in flag.
                    appPreferences.sharedPreferences.edit().putBoolean("is.user.logged", true).apply()

                    // A null auto clock-in value is stored as false.
                    appPreferences.setAutoClockIn(it.user.isAutoClockInEnabled == true)

                    eventTracker.setUser(it.user)

                    // From here on, the app resumes at the Congratulations screen instead of the
                    // sign-up slides.
                    appPreferences.setLaunchPoint(LaunchPoint.Congratulations)

                    shipBookLogger.flush()

                    // The employee fetch is enqueued with empty input data, after the session has
                    // been saved.
                    val workRequest = OneTimeWorkRequest.Builder(FetchCompanyEmployeesWorker::class.java)
                            .setInputData(workDataOf())
                            .build()
                    workerHelper.workManager.enqueue(workRequest)

                    viewModelScope.launch {
                    }
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }
}

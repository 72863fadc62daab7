/*
 * Runs a three-slide company sign-up: owner and company name, then contact details, then a
 * one-time code. A single CreateCompanyRequest is built lazily from the saved-state navigation
 * args. It is filled in as the slides report input through submitForm and select, and each slide's
 * validity is judged from it. Leaving the contact slide asks the API for a code, and leaving the
 * code slide submits the request. On success the returned user, company and token are saved and an
 * employee-fetch worker is queued. The launch point saved as each slide is shown lets loadSlides
 * resume an unfinished sign-up at the code slide.
 */
package com.solrolio.viewModel.auth.createCompany

import app.auth.navigation.CreateCompanyArgs
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.clockin.ClockInOutRequestBuilder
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
import app.logging3.ShipBookLogger
import analytics.AnalyticsTracker
import app.ui.indexOfFirstOrNull
import app.ui.isValidEmail
import analytics.AnalyticsEvent
import app.onboarding2.EnterVerificationCodeFilter
import app.onboarding2.ShowMessageCoroutine
import app.onboarding2.TrialStatusLambda
import app.onboarding3.BaseInputViewModel
import app.onboarding3.SlidePagerViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.AuthRepository
import app.sync2.CheckEmailLambda
import app.sync2.RequestOtpCodeCall
import app.sync2.checkPhoneNumberLambda2
import app.sync2.createCompanyLambda
import app.core.CodeFlowCheckLimiter
import app.core.CryptoUtils
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class CreateCompanyViewModel(
        val appPreferences: AppPreferences,
        private val authRepository: AuthRepository,
        private val requestFactory: ClockInOutRequestBuilder,
        private val resendCodeTimerHelper: ResendCodeTimer,
        private val savedStateHandle: SavedStateHandle,
        private val shipBookLogger: ShipBookLogger,
        private val eventTracker: AnalyticsTracker,
        private val workerHelper: WorkerChainManager,
        private val securityUtils: CryptoUtils,
        private val requestCodeFlowChecker: CodeFlowCheckLimiter
) : BaseInputViewModel() {

    /**
     * Set only by submitForm; the contact slide counts the phone as valid only when this is true
     * and the number is non-blank.
     */
    var isPhoneNumberVerified = false
    /**
     * Written by checkPhoneNumber and checkEmailAddress as the inverse of the server's isExist
     * flag, and reset to false at the start of each contact-slide attempt.
     */
    var isPhoneAvailable = false
    var isEmailAvailable = false

    /**
     * Written only inside this class while observers see the read-only companyName; loadSlides
     * fills it from a saved launch point.
     */
    val companyNameMutable = MutableLiveData<String>()
    val companyName: LiveData<String> = companyNameMutable

    val emailAddress = MutableLiveData<String>()

    val ownerNameError = SingleLiveEvent<Boolean>()
    val ownerNameErrorVisibility = SingleLiveEvent<Boolean>()

    val companyNameError = SingleLiveEvent<Boolean>()
    val companyNameErrorVisibility = SingleLiveEvent<Boolean>()

    val emailCheckCompleted = SingleLiveEvent<Boolean>()
    val emailErrorShown = SingleLiveEvent<Boolean>()

    /**
     * Email error message
     */
    val errorMessageId = SingleLiveEvent<Int>()

    /**
     * Built on the first read of request and reused afterwards, so later changes to the
     * saved-state args are not seen. The slides then change its phone and oneTimePassword fields
     * in place. oneTimePassword starts empty, which keeps the code slide invalid until select
     * supplies a code.
     */
    val requestLazy = lazy {
        val args = CreateCompanyArgs.SavedStateFactory.fromSavedStateHandle(savedStateHandle)

        // The "Z" pattern formats the device's current offset as a sign and four digits, for
        // example +0200 for two hours east of UTC, while timezone carries the ZoneId region id.
        CreateCompanyRequest(
                args.companyName,
                deviceId = requestFactory.appPreferences.getDeviceId(),
                notificationToken = requestFactory.appPreferences.getNotificationToken(),
                oneTimePassword = "",
                ownerName = args.ownerName,
                phone = args.phoneNumber,
                timeZoneOffset = SimpleDateFormat("Z", Locale.ENGLISH).format(Calendar.getInstance().time),
                email = args.emailAddress,
                appsflyerId = requestFactory.appsFlyerManager.appsFlyerInstance.getAppsFlyerUID(requestFactory.appsFlyerManager.context).orEmpty(),
                timezone = ZoneId.systemDefault().id,
                isLasVegasFlow = args.lasVegas
        )
    }

    val request: CreateCompanyRequest get() = requestLazy.value

    /**
     * Order matters: currentPosition indexes this list in onBackNavigation, and loadSlides
     * searches it for the code slide.
     */
    private val slidePages = listOf(
            SlidePage.EnterOwnerNameSlidePage(),
            SlidePage.EnterOwnerContactInfoPage(),
            SlidePage.EnterVerificationCodeSlidePage()
    )

    init {
        val args = CreateCompanyArgs.SavedStateFactory.fromSavedStateHandle(savedStateHandle)

        // apply queues the write asynchronously, so the value is visible in memory at once but may
        // reach disk later.
        appPreferences.sharedPreferences.edit().putBoolean("is.las.vegas.flow", args.lasVegas).apply()
    }

    override fun getSlides(): List<SlidePage> = slidePages

    override fun loadSlides() {
        super.loadSlides()

        // A CreateCompany launch point is stored only while the code slide is shown (see
        // onSlideShown), so finding one here means a sign-up stopped there. Its values refill the
        // fields and the pager jumps to the code slide.
        val launchPoint = appPreferences.getLaunchPoint()
        if (launchPoint is LaunchPoint.CreateCompany) {
            companyNameMutable.value = launchPoint.companyName
            mutableStatus.value = launchPoint.ownerName
            emailAddress.value = launchPoint.emailAddress

            SlidePagerViewModel.emitPageChange(this, slidePages.indexOfFirstOrNull(EnterVerificationCodeFilter).orZero())
        }
    }

    /**
     * Every slide in slidePages needs a fragment; false is reached only for slide types outside
     * this list.
     */
    override fun requiresFragment(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.EnterOwnerContactInfoPage, is SlidePage.EnterVerificationCodeSlidePage -> true

            is SlidePage.EnterOwnerNameSlidePage -> true
            else -> false
        }
    }

    /**
     * The name and contact slides always count as valid here because their checks run in
     * onBackNavigation. The code slide needs at least six characters, so "12345" fails and
     * "123456" passes.
     */
    override fun isPageValid(slidePage: SlidePage): Boolean = when (slidePage) {
        is SlidePage.EnterOwnerNameSlidePage -> true

        is SlidePage.EnterOwnerContactInfoPage -> true

        is SlidePage.EnterVerificationCodeSlidePage -> request.oneTimePassword.length >= 6

        else -> false
    }

    override fun onSlideShown(slidePage: SlidePage) {
        // Saving the request's current values here is what lets loadSlides resume at this slide
        // after a restart; any other slide resets the launch point to Intro.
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

    override fun onBackNavigation() {
        // This is the forward path: super.onBackNavigation is reached only after the current
        // slide's own checks pass.
        when (val slidePage = slidePages[currentPosition]) {
            is SlidePage.EnterOwnerNameSlidePage -> {
                val ownerNameValid = request.ownerName.isNotBlank()
                val companyNameValid = request.companyName.isNotBlank()

                // Each error event comes from its own check, so with a blank owner name and a
                // filled company name only the owner errors become true.
                if (!ownerNameValid || !companyNameValid) {
                    ownerNameError.value = !ownerNameValid
                    ownerNameErrorVisibility.value = !ownerNameValid
                    companyNameError.value = !companyNameValid
                    companyNameErrorVisibility.value = !companyNameValid
                } else {
                    super.onBackNavigation()
                }
            }
            is SlidePage.EnterOwnerContactInfoPage -> {

                // Cleared before every attempt so that a result from an earlier attempt cannot let
                // the slide advance.
                isEmailAvailable = false
                isPhoneAvailable = false

                val emailValid = request.email.isNotBlank() && request.email.isValidEmail
                val phoneValid = request.phone.isNotBlank() && isPhoneNumberVerified

                // The email check and then the phone check run one after the other in one
                // coroutine; an invalid value shows its error instead. The slide advances only if
                // both report the value as free.
                viewModelScope.launch {
                    TrialStatusLambda(emailValid, this@CreateCompanyViewModel, phoneValid)()
                }
            }
            else -> super.onBackNavigation()
        }
    }

    /** Moves on to the next slide once the contact checks have passed. */
    fun enqueueWorker() = super.onBackNavigation()

    override fun onSlideLeft(slidePage: SlidePage) {
        if (slidePage is SlidePage.EnterOwnerNameSlidePage) {
            eventTracker.track(AnalyticsEvent.AUTH_BTN_NAME_COMPANY_CLICKED)
        } else if (slidePage is SlidePage.EnterOwnerContactInfoPage) {
            eventTracker.track(AnalyticsEvent.AUTH_BTN_EMAIL_PHONE_CLICKED)

            // The phone number is published before reset, which then requests a code for that same
            // number.
            mutableMessage.value = request.phone

            // reset also serves as the resend path; here it sends the first code as the user
            // leaves the contact slide.
            reset()
        } else if (slidePage is SlidePage.EnterVerificationCodeSlidePage) {
            viewModelScope.launch {
                // The request object itself is submitted, carrying the code stored by select.
                submitCompany(request)
            }
        }
    }

    override fun submitForm(phone: String, isPhoneNumberVerified: Boolean) {
        // Each report from the contact slide replaces both the phone and its verified flag, then
        // re-evaluates whether the slide may advance.
        this.isPhoneNumberVerified = isPhoneNumberVerified
        request.phone = phone

        emitCurrentCanAdvance()
    }

    override fun select(code: String) {
        // Every change re-runs the page check, so a code shorter than six characters keeps the
        // slide blocked.
        request.oneTimePassword = code

        emitCurrentCanAdvance()
    }

    override fun reset() {
        viewModelScope.launch {
            // The request time is recorded before the call, even when the limiter in
            // requestVerificationCode then refuses it.
            resendCodeTimerHelper.recordRequestTime()

            requestVerificationCode(request.phone)
        }
    }

    suspend fun checkPhoneNumber() {
        showLoading()

        // Sends the phone number as entered, whereas requestVerificationCode encrypts it first.
        val callResult = checkPhoneNumberLambda2(authRepository, CheckPhoneNumberRequest(request.phone))

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                hideLoading()

                // A null body leaves isPhoneAvailable unchanged and raises no error events.
                response?.let {
                    isPhoneAvailable = !it.isExist

                    if (it.isExist) {
                        mutableCount.value = R.string.dialog_message_phone_number_exist
                        mutableSuccess.value = true
                        mutableLoading.value = true
                    }
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    private suspend fun requestVerificationCode(phoneNumber: String) {
        // When the limiter refuses, a toast is shown and no request is sent.
        if (!requestCodeFlowChecker.isActionAllowed()) {
            showToast(R.string.toast_code_limit_message)
            return
        }

        // The number goes through securityUtils.encryptRsa before it is put in the request, so the
        // server receives only that result.
        val encodedPhoneNumber = securityUtils.encryptRsa(phoneNumber)

        val callResult = authRepository.apiCall(RequestOtpCodeCall(authRepository,
                RequestOTPCodeRequest(
                        phone = encodedPhoneNumber,
                        forRegistration = true
                )
        ))

        when (callResult) {

            is DataSourceResult.Success -> {
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    /**
     * Works like checkPhoneNumber, but reports an existing email through errorMessageId and the
     * email events.
     */
    suspend fun checkEmailAddress() {
        showLoading()

        val callResult = authRepository.apiCall(CheckEmailLambda(authRepository,
                CheckEmailAddressRequest(
                        emailAddress = request.email
                )
        ))

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                hideLoading()

                response?.let {
                    isEmailAvailable = !it.isExist

                    if (it.isExist) {
                        errorMessageId.value = R.string.create_company_email_address_exist_error
                        emailCheckCompleted.value = true
                        emailErrorShown.value = true
                    }
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }

    private suspend fun submitCompany(request: CreateCompanyRequest) {
        showLoading()

        val callResult = createCompanyLambda(authRepository, request)

        when (callResult) {
            is DataSourceResult.Success -> {
                val response = callResult.data

                // The analytics event is sent only after the server has accepted the company, not
                // on the tap itself.
                eventTracker.track(AnalyticsEvent.AUTH_BTN_VERIFY_OTP_CODE_CLICKED)

                eventTracker.setScreenId(15)

                // If the body is null, nothing is stored and no worker is queued.
                response?.let {
                    val user = it.user

                    appPreferences.setUser(user)
                    appPreferences.setCompany(it.company)
                    appPreferences.setPermissions(it.user.permissions)
                    appPreferences.setAccessToken(it.token)
                    appPreferences.sharedPreferences.edit().putBoolean("is.user.logged", true).apply()

                    // Comparing with true maps a null flag to false.
                    appPreferences.setAutoClockInEnabled(it.user.isAutoClockInEnabled == true)

                    eventTracker.setUser(it.user)

                    // Replacing the CreateCompany launch point stops loadSlides from returning to
                    // the code slide after sign-up.
                    appPreferences.setLaunchPoint(LaunchPoint.Congratulations)

                    shipBookLogger.identifyUser()

                    // The worker gets empty input data and is enqueued once for each successful
                    // sign-up, with no uniqueness constraint.
                    val workRequest = OneTimeWorkRequest.Builder(FetchCompanyEmployeesWorker::class.java)
                            .setInputData(workDataOf())
                            .build()
                    workerHelper.workManager.enqueue(workRequest)

                    viewModelScope.launch(block = ShowMessageCoroutine(this@CreateCompanyViewModel))
                }
            }
            is DataSourceResult.Error -> handleError(callResult.dataSourceError)
        }
    }
}

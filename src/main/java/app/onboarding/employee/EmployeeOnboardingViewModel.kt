/*
 * Drives a three-page invite onboarding for an employee: name, phone, then verification code.
 * Invite values from the saved state seed one shared registration request that the pages fill in:
 * submitForm sets the phone and select sets the code. The phone page's navigation gate also needs
 * the phone to be marked verified. When the phone page slides left, an OTP is requested through a
 * rate limiter, with the phone RSA-encrypted. When the code page slides left, the user is
 * registered, the returned session is stored in preferences, an employee fetch is queued, and the
 * flow dismisses.
 */
package app.onboarding.employee

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest

import app.analytics.AnalyticsCoordinator
import app.camera.ResendCodeTimer
import app.camera.WorkerChainManager
import app.clockin.ClockInOutRequestBuilder
import app.core.CodeFlowCheckLimiter
import app.core.CryptoUtils
import app.onboarding3.BaseInputViewModel
import app.preferences.flow.AppPreferences
import app.sync2.AuthRepository
import app.sync2.registerInviteUserCall
import app.sync2.RequestOtpCodeCall
import app.sync2.UserRepository
import app.ui.isNonEmpty
import createemployee.CreateEmployeeArgs

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.RegisterInviteUserRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.entity.slide.SlidePage
import com.solrolio.worker.FetchCompanyEmployeesWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import analytics.AnalyticsEvent
import app.livedata.SingleLiveEvent

class EmployeeOnboardingViewModel(
    savedStateHandle: SavedStateHandle,
    private val requestBuilder: ClockInOutRequestBuilder,
    internal val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val resendCodeTimerHelper: ResendCodeTimer,
    private val appPreferences: AppPreferences,
    private val analyticsEngine: AnalyticsCoordinator,
    private val workerHelper: WorkerChainManager,
    private val securityUtils: CryptoUtils,
    private val requestCodeFlowChecker: CodeFlowCheckLimiter,
) : BaseInputViewModel() {
    /**
     * Both events are raised together, and only when onBackNavigation on the name page finds the
     * name empty.
     */
    val nameErrorVisible = SingleLiveEvent<Boolean>()
    val nameInvalidVisible = SingleLiveEvent<Boolean>()

    // Built on first use from the invite arguments and the device values kept in preferences.
    private val registerRequestLazy =
        lazy {
            // Runs only at the first getRegisterRequest call, after construction, so reading
            // inviteArgs declared further down works; the one instance built here is returned on
            // every later call, so the phone and code edits made on it are what registerInviteUser
            // sends.
            val preferences = requestBuilder.appPreferences
            RegisterInviteUserRequest(
                inviteArgs.companyCode,
                inviteArgs.userName,
                null,
                inviteArgs.phoneNumber,
                preferences.getNotificationToken(),
                "android",
                preferences.getDeviceId(),
            )
        }

    /**
     * Each key falls back to an empty string when absent, but a key present with a null value
     * throws IllegalArgumentException; for example, a saved state with no companyName entry yields
     * an empty companyName.
     */
    private val inviteArgs: CreateEmployeeArgs =
        CreateEmployeeArgs(
            userName =
                if (savedStateHandle.contains("userName")) {
                    savedStateHandle.get<String>("userName")
                        ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
            phoneNumber =
                if (savedStateHandle.contains("phoneNumber")) {
                    savedStateHandle.get<String>("phoneNumber")
                        ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
            companyCode =
                if (savedStateHandle.contains("companyCode")) {
                    savedStateHandle.get<String>("companyCode")
                        ?: throw IllegalArgumentException("Argument \"companyCode\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
            companyName =
                if (savedStateHandle.contains("companyName")) {
                    savedStateHandle.get<String>("companyName")
                        ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
        )

    /**
     * Set only by submitForm; the phone page's onBackNavigation gate requires it alongside a
     * non-empty phone.
     */
    private var phoneVerified = false

    private val slidePages: List<SlidePage>

    override fun getSlides(): List<SlidePage> = slidePages

    override fun requiresFragment(slidePage: SlidePage): Boolean = true

    /**
     * The verification page is valid only once a code is present; pages outside this flow are
     * never valid.
     */
    override fun isPageValid(slidePage: SlidePage): Boolean =
        when (slidePage) {
            is SlidePage.EnterEmployeeNameSlidePage -> true
            is SlidePage.EnterPhoneForCreateEmployeeSlidePage -> true
            is SlidePage.EnterVerificationCodeSlidePage ->
                !getRegisterRequest().otp.isNullOrEmpty()
            else -> false
        }

    override fun onBackNavigation() {
        // currentPosition comes from the base class and must be a valid index into the three
        // pages.
        when (slidePages[currentPosition]) {
            is SlidePage.EnterEmployeeNameSlidePage -> {
                // An empty name blocks the base navigation and raises both name events instead.
                if (getRegisterRequest().name.isNonEmpty()) {
                    super.onBackNavigation()
                } else {
                    nameErrorVisible.setValue(true)
                    nameInvalidVisible.setValue(true)
                }
            }

            is SlidePage.EnterPhoneForCreateEmployeeSlidePage -> {
                // The base navigation is not called here on success; onCheckContactInfoResult
                // calls it once a result says the contact is not in use, so loading stays shown
                // until then.
                if (getRegisterRequest().phone.isNonEmpty() && phoneVerified) {
                    showLoading()
                    viewModelScope.launch { CheckPhoneNumberAction(this@EmployeeOnboardingViewModel)() }
                } else {
                    // A missing phone or an unverified flag posts the enter_valid_phone string
                    // resource through the base class's LiveData fields.
                    mutableCount.setValue(R.string.enter_valid_phone)
                    mutableSuccess.setValue(true)
                    mutableLoading.setValue(true)
                }
            }

            else -> super.onBackNavigation()
        }
    }

    override fun onSlideLeft(slidePage: SlidePage) {
        when (slidePage) {
            is SlidePage.EnterEmployeeNameSlidePage ->
                analyticsEngine.logEvent(AnalyticsEvent.AUTH_ENTER_NAME_EMP_BTN_CLICKED)

            is SlidePage.EnterPhoneForCreateEmployeeSlidePage -> {
                analyticsEngine.logEvent(AnalyticsEvent.AUTH_BTN_EMP_PHONE_CLICKED)
                // The phone is published as a message before reset() starts the OTP request for
                // the same number.
                mutableMessage.setValue(getRegisterRequest().phone)
                reset()
            }

            is SlidePage.EnterVerificationCodeSlidePage ->
                viewModelScope.launch {
                    // Runs inside viewModelScope because registration suspends; the coroutine is
                    // cancelled when the ViewModel is cleared.
                    analyticsEngine.logEvent(AnalyticsEvent.AUTH_BTN_VERIFY_EMP_OTP_CLICKED)
                    registerInviteUser()
                }

            else -> Unit
        }
    }

    override fun submitForm(
        phone: String,
        verified: Boolean,
    ) {
        // Writes into the shared request, then has the base class emit whether the current page
        // can advance.
        phoneVerified = verified
        getRegisterRequest().phone = phone
        emitCurrentCanAdvance()
    }

    override fun reset() {
        viewModelScope.launch {
            // The request time is recorded before the limiter check inside requestOtpCode, so it
            // is recorded even when that call refuses.
            resendCodeTimerHelper.recordRequestTime()
            requestOtpCode(getRegisterRequest().phone)
        }
    }

    override fun select(code: String) {
        // Storing a non-empty code is what makes isPageValid accept the verification page.
        getRegisterRequest().otp = code
        emitCurrentCanAdvance()
    }

    internal suspend fun requestOtpCode(phone: String?) {
        // A refused request shows max_otp_requests and returns before loading is shown or any
        // network call is made.
        if (!requestCodeFlowChecker.isActionAllowed()) {
            showMessageResId(R.string.max_otp_requests)
            return
        }
        showLoading()
        // A null phone is encrypted as an empty string.
        val encryptedPhone = securityUtils.encryptRsa(phone.orEmpty())
        val otpRequest = RequestOTPCodeRequest(encryptedPhone, true)
        val response = authRepository.apiCall(RequestOtpCodeCall(authRepository, otpRequest))
        // Success only hides loading; an error hands dataSourceError to the base handleError.
        if (response is DataSourceResult.Success) {
            hideLoading()
        } else if (response is DataSourceResult.Error) {
            handleError(response.dataSourceError)
        }
    }

    internal suspend fun registerInviteUser() {
        showLoading()
        val request = getRegisterRequest()
        val response = userRepository.apiCall { registerInviteUserCall(userRepository, request) }
        if (response is DataSourceResult.Success) {
            // The launch point is stored on any success, even when the response carries no data.
            appPreferences.setLaunchPoint(LaunchPoint.EmployeeOnboardingStart())
            response.data?.let {
                // Session values are written before the fetch worker is queued and before
                // dismissal; a null isAutoClockInEnabled is stored as false.
                appPreferences.setUser(it.user)
                appPreferences.setPermissions(it.user.permissions)
                appPreferences.setAccessToken(it.token)
                appPreferences.preferences.edit { putBoolean("is.user.logged", true) }
                appPreferences.setAutoClockInEnabled(it.user.isAutoClockInEnabled ?: false)
                // Queues one FetchCompanyEmployeesWorker run with empty input data.
                workerHelper.workManager.enqueue(
                    OneTimeWorkRequest
                        .Builder(FetchCompanyEmployeesWorker::class.java)
                        .setInputData(Data.Builder().build())
                        .build(),
                )
                // DismissAction runs on the main dispatcher in a separate coroutine, so
                // hideLoading below can run before it.
                viewModelScope.launch(Dispatchers.Main) { DismissAction(this@EmployeeOnboardingViewModel)() }
            }
            hideLoading()
        } else if (response is DataSourceResult.Error) {
            handleError(response.dataSourceError)
        }
    }

    internal fun onCheckContactInfoResult(result: CheckContactInfoResponse?) {
        // Loading is hidden for every result, including null, which otherwise leaves the page
        // unchanged.
        hideLoading()
        if (result != null) {
            // A contact already in use posts contact_info_already_being_used and stays on the
            // page; otherwise the base navigation deferred by onBackNavigation runs.
            if (result.isExist) {
                mutableCount.setValue(R.string.contact_info_already_being_used)
                mutableSuccess.setValue(true)
                mutableLoading.setValue(true)
            } else {
                super.onBackNavigation()
            }
        }
    }

    internal fun getRegisterRequest(): RegisterInviteUserRequest =
        registerRequestLazy.value

    /**
     * The order fixes the indices used with currentPosition: 0 name, 1 phone, 2 verification code.
     */
    init {
        slidePages =
            listOf(
                SlidePage.EnterEmployeeNameSlidePage(),
                SlidePage.EnterPhoneForCreateEmployeeSlidePage(),
                SlidePage.EnterVerificationCodeSlidePage(),
            )
    }
}

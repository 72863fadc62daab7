package app.slide

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.camera.ResendCodeTimer
import app.camera.WorkerChainManager
import app.core.CodeFlowCheckLimiter
import app.core.CryptoUtils
import app.livedata.SingleLiveEvent
import app.navigation3.ActionLogInFragmentToEmployeeOnboardingFragment
import app.navigation3.ActionLogInFragmentToHomeHostFragment
import app.navigation3.LogInFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseInputViewModel
import app.preferences.flow.AppPreferences
import app.sync2.AuthRepository
import app.sync2.RequestOtpCodeCall
import app.sync2.checkPhoneNumberLambda2
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest
import com.solrolio.entity.response.LoginResponse
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.UserRole
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.worker.UpdateUserWorker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The log-in pager shared by [com.solrolio.view.fragment.auth.login.LogInFragment] and its two
 * pages: the phone number, checked with the server, then the one-time code that the server sends
 * to it. A successful log-in stores the session and routes the user on.
 */
class LoginSlidesViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val resendCodeTimerHelper: ResendCodeTimer,
    private val analyticsTracker: AnalyticsTracker,
    private val workerHelper: WorkerChainManager,
    private val requestCodeFlowChecker: CodeFlowCheckLimiter,
) : BaseInputViewModel() {

    /** Read from the saved state, so the arguments outlive process recreation. */
    val navArgs: LogInFragmentArgs = LogInFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /** Fired when the log-in ends on the home screen, so the location service starts. */
    val homeNavigationEvent = SingleLiveEvent<Unit>()

    /** Fired when the log-in goes on to the employee onboarding, so the location service stops. */
    val permissionsNavigationEvent = SingleLiveEvent<Unit>()

    /** Set only through submitForm, together with the phone. */
    private var phoneVerified = false

    /**
     * Built once and then changed in place: submitForm sets the phone and select the code, so the
     * request sent by login carries both.
     */
    private val loginRequest: LoginRequest by lazy {
        LoginRequest(
            "5.8.18",
            "android",
            appPreferences.getDeviceId(),
            appPreferences.getNotificationToken(),
            "",
            navArgs.phoneNumber,
        )
    }

    /** The sign-up variant of the phone page shows the terms; the verification page is always second. */
    private val slidePages: List<SlidePage> =
        if (navArgs.shouldShowPrivacyPolicy) {
            listOf(SlidePage.EnterPhoneForSignUpSlidePage(), SlidePage.EnterVerificationCodeSlidePage())
        } else {
            listOf(SlidePage.EnterPhoneForLoginSlidePage(), SlidePage.EnterVerificationCodeSlidePage())
        }

    override fun getSlides(): List<SlidePage> = slidePages

    override fun requiresFragment(slidePage: SlidePage): Boolean = true

    /** The phone pages can always be left (the number is checked on next); the code needs six digits. */
    override fun isPageValid(slidePage: SlidePage): Boolean =
        when (slidePage) {
            is SlidePage.EnterPhoneForLoginSlidePage,
            is SlidePage.EnterPhoneForSignUpSlidePage -> true
            is SlidePage.EnterVerificationCodeSlidePage -> loginRequest.password.length >= 6
            else -> false
        }

    override fun onBackNavigation() {
        when (slidePages[currentPosition]) {
            is SlidePage.EnterPhoneForLoginSlidePage,
            is SlidePage.EnterPhoneForSignUpSlidePage -> {
                // A valid number is checked with the server; moving on is left to the result.
                if (loginRequest.phone.isNotEmpty() && phoneVerified) {
                    showLoading()
                    viewModelScope.launch { checkContactInfo() }
                } else {
                    mutableCount.setValue(R.string.create_company_phone_number_error)
                    mutableSuccess.setValue(true)
                    mutableLoading.setValue(true)
                }
            }

            else -> super.onBackNavigation()
        }
    }

    override fun onSlideLeft(slidePage: SlidePage) {
        when (slidePage) {
            is SlidePage.EnterPhoneForLoginSlidePage,
            is SlidePage.EnterPhoneForSignUpSlidePage -> {
                analyticsTracker.trackEvent(AnalyticsEvent.AUTH_BTN_ENTER_PHONE_CLICKED)
                mutableMessage.setValue(loginRequest.phone)
                // Leaving the phone page restarts the resend timer and sends the first code.
                reset()
            }

            is SlidePage.EnterVerificationCodeSlidePage ->
                viewModelScope.launch {
                    analyticsTracker.trackEvent(AnalyticsEvent.AUTH_BTN_VERIFY_OTP_CODE_CLICKED)
                    performLogin()
                }

            else -> Unit
        }
    }

    override fun submitForm(input: String, retry: Boolean) {
        phoneVerified = retry
        loginRequest.phone = input
        emitCurrentCanAdvance()
    }

    override fun reset() {
        viewModelScope.launch {
            resendCodeTimerHelper.recordRequestTime()
            requestOtpCode(loginRequest.phone)
        }
    }

    override fun select(input: String) {
        loginRequest.password = input
        emitCurrentCanAdvance()
    }

    private suspend fun checkContactInfo() {
        when (val result = checkPhoneNumberLambda2(authRepository, CheckPhoneNumberRequest(loginRequest.phone))) {
            is DataSourceResult.Success -> {
                hideLoading()
                // A null result stays on the page; an unknown number has no invite yet.
                val response = result.data ?: return
                if (response.isExist) {
                    super.onBackNavigation()
                } else {
                    navigateTo(ActionOnlyNavDirections(R.id.action_logInFragment_to_noInviteFragment))
                }
            }

            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    private suspend fun requestOtpCode(phone: String) {
        // Checked before loading shows, so a refused request never leaves loading on.
        if (!requestCodeFlowChecker.isActionAllowed()) {
            showToast(R.string.max_otp_requests)
            return
        }
        showLoading()
        // The phone goes out RSA-encrypted.
        val request = RequestOTPCodeRequest(CryptoUtils.encryptRsa(phone))
        when (val result = authRepository.apiCall(RequestOtpCodeCall(authRepository, request))) {
            is DataSourceResult.Success -> hideLoading()
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    private suspend fun performLogin() {
        showLoading()
        when (val result = authRepository.login(loginRequest)) {
            is DataSourceResult.Error -> handleError(result.dataSourceError)
            is DataSourceResult.Success -> {
                hideLoading()
                // A success without data stores nothing and stays here.
                result.data?.let { onLoggedIn(it) }
            }
        }
    }

    /**
     * Stores the session first, because the routing below reads the user and company back from
     * the preferences.
     */
    private fun onLoggedIn(response: LoginResponse) {
        appPreferences.setAccessToken(response.token)
        appPreferences.setUser(response.user)
        appPreferences.setCompany(response.company)
        appPreferences.setPermissions(response.user.permissions)
        appPreferences.sharedPreferences.edit { putBoolean("is.user.logged", true) }
        appPreferences.setAutoClockInEnabled(response.user.isAutoClockInEnabled == true)
        analyticsTracker.identifyUser(response.user)
        appPreferences.setLaunchPoint(LaunchPoint.Home)

        // Enqueued on every log-in, with no uniqueness check.
        workerHelper.workManager.enqueue(
            OneTimeWorkRequest.Builder(FetchCompanyEmployeesWorker::class.java).setInputData(workDataOf()).build()
        )
        // Skipped while one is scheduled, so repeated log-ins do not stack update jobs.
        if (!workerHelper.hasTaggedWorkRunningOrEnqueued("update.user.worker.tag")) {
            workerHelper.workManager.enqueue(
                OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
                    .setInputData(workDataOf("key.refresh.location.related.state" to true))
                    .addTag("update.user.worker.tag")
                    .build()
            )
        } else {
            Timber.w("Worker with tag: update.user.worker.tag is already scheduled. Skipping this a new one.")
        }

        val user = response.user
        val company = appPreferences.getCompany()
        if (user.role == UserRole.OWNER) {
            val hasDiscount = company != null && !company.isDiscountNotified && company.subscriptionType != null
            // A missing subscription or punch-in type sends the owner to Congratulations first.
            if (response.company.subscription == null || user.punchInType == null) {
                appPreferences.setLaunchPoint(LaunchPoint.Congratulations)
                navigateTo(ActionOnlyNavDirections(R.id.action_logInFragment_to_congratulationsFragment))
            } else if (hasDiscount) {
                appPreferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
                navigateTo(ActionOnlyNavDirections(R.id.action_logInFragment_to_migrationDiscountFragment))
            } else {
                navigateHome()
            }
        } else if (!navArgs.isNewInvitedLabourer && user.wasLoggedBefore && user.punchInType != null) {
            navigateHome()
        } else {
            // A new invited labourer, or one not set up yet, goes through the employee onboarding
            // (the permissions it needs) first.
            appPreferences.setLaunchPoint(LaunchPoint.EmployeeOnboardingStart())
            permissionsNavigationEvent.setValue(Unit)
            navigateTo(ActionLogInFragmentToEmployeeOnboardingFragment(0))
        }
    }

    private fun navigateHome() {
        homeNavigationEvent.setValue(Unit)
        navigateTo(ActionLogInFragmentToHomeHostFragment(false))
    }
}

/*
 * Runs the phone-number login as a two-slide pager: phone entry, then OTP code entry. A single
 * LoginRequest is created lazily from saved-state arguments and stored device identifiers.
 * onPhoneEntered and onCodeEntered fill it in, and the slide checks, the code request and
 * performLogin read it. Slide callbacks from the base class drive the flow: the phone slide may
 * check contact info and request an OTP, and the code slide calls the repository login. A
 * successful login stores session data, enqueues workers, schedules or cancels alarms, fires a
 * clock-in event and navigates by role.
 */
package com.solrolio.viewModel.auth.login

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import analytics.AnalyticsTracker
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.clockin.ClockInOutRequestBuilder
import base.BaseSlidesViewModel
import base.ViewModelUtils
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.UserRole
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.worker.UpdateUserWorker
import directions.NavigateAction
import app.livedata.SingleLiveEvent
import app.ui.orZero
import app.ui.trigger
import helper.ResendCodeTimerHelper
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.launch
import location.isGpsProviderEnabled
import location.isNetworkProviderEnabled
import app.logging3.ShipBookLogger
import navigation.LogInArgs
import navigation.NavigateToHomeAction
import app.preferences.flow.AppPreferences
import app.sync2.AuthRepository
import app.core.PermissionRequester
import security.RequestCodeFlowChecker
import security.SecurityUtils
import slides.SlideProvider
import timber.log.Timber
import analytics.AnalyticsEvent
import app.ui.indexOfFirstOrNull
import utils.isValidPhoneNumber

/**
 * The dependencies after the auto clock-in marker are used only inside performLogin, for the
 * clock-in decision and alarm scheduling.
 */
internal class LogInViewModel(
    savedStateHandle: SavedStateHandle,
    private val slideProvider: SlideProvider,
    private val appPreferences: AppPreferences,
    private val authRepository: AuthRepository,
    private val authPreferences: ClockInOutRequestBuilder,
    private val resendCodeTimerHelper: ResendCodeTimerHelper,
    private val shipBookLogger: ShipBookLogger,
    private val analyticsTracker: AnalyticsTracker,
    private val workerHelper: WorkerChainManager,
    private val securityUtils: SecurityUtils,
    private val requestCodeFlowChecker: RequestCodeFlowChecker,

    // For auto clock-in
    private val workingScheduleHelper: WorkingHoursChecker,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val cameraSession: PermissionRequester,
    private val locationManager: LocationManager,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler
) : BaseSlidesViewModel() {

    /**
     * Set from isFromInviteSuccess in onPhoneEntered. On a phone slide, onNextPressed runs the
     * contact check only when this is true and the phone is valid; otherwise it shows the phone
     * error.
     */
    var isSignUpFlow: Boolean = false

    /**
     * After each successful login that returns a body, exactly one of these one-shot events fires.
     * It is auto when the location providers, the user flag, a working schedule and the camera
     * session all allow it, and manual otherwise.
     */
    val autoClockInEvent = SingleLiveEvent<Unit>()
    val manualClockInEvent = SingleLiveEvent<Unit>()

    // Navigation arguments read from the saved state
    private val loginArgs: LogInArgs = run {
        // An absent key falls back to an empty string or false. A key that is present with a null
        // value throws IllegalArgumentException while the ViewModel is being constructed.
        val companyName = if (savedStateHandle.contains("companyName")) {
            savedStateHandle.get<String>("companyName")
                ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        val isNewInvitedLabourer = if (savedStateHandle.contains("isNewInvitedLabourer")) {
            savedStateHandle.get<Boolean>("isNewInvitedLabourer")
                ?: throw IllegalArgumentException("Argument \"isNewInvitedLabourer\" of type boolean does not support null values")
        } else {
            false
        }
        val phoneNumber = if (savedStateHandle.contains("phoneNumber")) {
            savedStateHandle.get<String>("phoneNumber")
                ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        val shouldShowPrivacyPolicy = if (savedStateHandle.contains("shouldShowPrivacyPolicy")) {
            savedStateHandle.get<Boolean>("shouldShowPrivacyPolicy")
                ?: throw IllegalArgumentException("Argument \"shouldShowPrivacyPolicy\" of type boolean does not support null values")
        } else {
            false
        }
        LogInArgs(companyName, phoneNumber, isNewInvitedLabourer, shouldShowPrivacyPolicy)
    }

    /**
     * Built on first access and then shared, so every getLoginRequest call returns this same
     * object. Its phone and password are overwritten by onPhoneEntered and onCodeEntered. It
     * starts with the phone from loginArgs, fixed client and platform strings, and the otp type.
     */
    private val loginRequestLazy: Lazy<LoginRequest> = lazy {
        val preferences = authPreferences.appPreferences
        LoginRequest(
            "5.6.52",
            "android",
            preferences.getUniqueId(),
            preferences.getPushToken(),
            "otp",
            loginArgs.phoneNumber
        )
    }

    /**
     * Shows progress before the call. An error goes to handleError. A success with a null body
     * only hides progress and does nothing more.
     */
    private suspend fun performLogin(loginRequest: LoginRequest) {
        showProgress()
        when (val result = authRepository.login(loginRequest)) {
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
            is DataSourceResult.Success -> {
                val response = result.data
                hideProgress()
                // The user is saved before the clock-in checks further down, because those checks
                // read it back through getUser.
                response?.let { res ->
                    appPreferences.setToken(res.token)
                    appPreferences.setUser(res.user)
                    appPreferences.setCompany(res.company)
                    appPreferences.setPermissions(res.user.permissions)
                    // The logged-in flag is written directly to the shared preferences with apply,
                    // which saves it asynchronously.
                    appPreferences.sharedPreferences
                        .edit()
                        .putBoolean("is.user.logged", true)
                        .apply()
                    val isAutoClockInEnabled = res.user.isAutoClockInEnabled == true
                    appPreferences.setAutoClockInEnabled(isAutoClockInEnabled)
                    analyticsTracker.identifyUser(res.user)
                    appPreferences.setLaunchPoint(LaunchPoint.Home)
                    shipBookLogger.onUserLoggedIn()
                    // The company-employees fetch is enqueued on every login without a uniqueness
                    // check. The user update below is guarded by its tag.
                    workerHelper.workManager.enqueue(
                        OneTimeWorkRequest.Builder(
                            FetchCompanyEmployeesWorker::class.java
                        ).setInputData(
                            workDataOf()
                        ).build()
                    )
                    // If work with this tag is already scheduled, only a warning is logged.
                    // Otherwise unique work is enqueued with the location-refresh flag set to
                    // true.
                    if (!workerHelper.isWorkScheduled("update.user.worker.tag")) {
                        workerHelper.workManager.enqueueUniqueWork(
                            "update.user.worker.tag",
                            OneTimeWorkRequest.Builder(
                                UpdateUserWorker::class.java
                            ).setInputData(
                                workDataOf("key.refresh.location.related.state" to true)
                            ).addTag("update.user.worker.tag")
                                .build()
                        )
                    } else {
                        Timber.w("Worker with tag: update.user.worker.tag is already scheduled. Skipping this a new one.")
                    }
                    // Auto clock-in is considered only when both the GPS and network providers are
                    // enabled. If either is off, the manual event fires whatever the user settings
                    // are.
                    val grantedMobileData = isGpsProviderEnabled(locationManager)
                    if (grantedMobileData && isNetworkProviderEnabled(locationManager)) {
                        val isAutoClockInEnabledForUser =
                            appPreferences.getUser()?.isAutoClockInEnabled == true
                        if (isAutoClockInEnabledForUser &&
                            workingScheduleHelper.hasWorkingSchedule() &&
                            cameraSession.isAvailable() &&
                            cameraSession.isConfigured()
                        ) {
                            autoClockInEvent.trigger()
                        } else {
                            manualClockInEvent.trigger()
                        }
                    } else {
                        manualClockInEvent.trigger()
                    }
                    // These three alarms are scheduled on every successful login. The geofence and
                    // doze alarms need both the user flag and a working schedule, and are
                    // cancelled otherwise.
                    fetchAppConfigAlarmHelper.schedule()
                    fetchUserAlarmHelper.schedule()
                    locationTrackingAlarmHelper.schedule()
                    val isAutoClockInEnabledState =
                        appPreferences.getUser()?.isAutoClockInEnabled == true
                    if (isAutoClockInEnabledState && workingScheduleHelper.hasWorkingSchedule()) {
                        localGeofenceOutsideScheduleAlarmHelper.schedule()
                        systemGeofenceRefreshAlarmHelper.schedule()
                        dozeModeCheckAlarmHelper.schedule()
                    } else {
                        localGeofenceOutsideScheduleAlarmHelper.cancel(true)
                        systemGeofenceRefreshAlarmHelper.cancel()
                        dozeModeCheckAlarmHelper.cancel()
                    }
                    val user = res.user
                    val company = appPreferences.getCompany()
                    // An owner qualifies for the discount screen only if a stored company exists,
                    // has not been notified of the discount, and has a subscription type.
                    val isOwnerWithDiscount = user.role == UserRole.OWNER &&
                        company != null &&
                        !company.isDiscountNotified &&
                        company.subscriptionType != null
                    // For owners, a missing subscription on the response company or a missing
                    // punch-in type leads to Congratulations. Failing that, the discount check
                    // applies, and otherwise the owner goes home. The home route keeps the Home
                    // launch point set above.
                    if (user.role == UserRole.OWNER) {
                        if (res.company.subscription == null || user.punchInType == null) {
                            appPreferences.setLaunchPoint(LaunchPoint.Congratulations)
                            navigate(NavigateAction(R.id.action_logInFragment_to_congratulationsFragment))
                        } else if (isOwnerWithDiscount) {
                            appPreferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
                            navigate(NavigateAction(R.id.action_logInFragment_to_migrationDiscountFragment))
                        } else {
                            navigate(
                                NavigateToHomeAction(
                                    false
                                )
                            )
                        }
                    } else {
                        // A newly invited labourer always gets Welcome. A user who logged in
                        // before and has a punch-in type goes home. Everyone else also gets
                        // Welcome.
                        when {
                            loginArgs.isNewInvitedLabourer -> {
                                appPreferences.setLaunchPoint(LaunchPoint.Welcome)
                                navigate(NavigateAction(R.id.action_logInFragment_to_welcomeFragment))
                            }

                            user.wasLoggedBefore && user.punchInType != null -> {
                                navigate(
                                    NavigateToHomeAction(
                                        false
                                    )
                                )
                            }

                            else -> {
                                appPreferences.setLaunchPoint(LaunchPoint.Welcome)
                                navigate(NavigateAction(R.id.action_logInFragment_to_welcomeFragment))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * If the contact exists, the slide advances through the base onNextPressed, which skips this
     * class's override. If it does not, the flow routes to the no-invite screen. A null response
     * only hides progress.
     */
    private fun handleContactInfo(response: CheckContactInfoResponse?) {
        hideProgress()
        response?.let {
            if (it.isExist) {
                super.onNextPressed()
            } else {
                navigate(NavigateAction(R.id.action_logInFragment_to_noInviteFragment))
            }
        }
    }

    /**
     * When the rate checker refuses, only a toast is shown and no request is sent. Otherwise the
     * phone is Base64-encoded before sending, and a success fires codeSentEvent and then hides
     * progress.
     */
    private suspend fun requestVerificationCode(phoneNumber: String) {
        if (!requestCodeFlowChecker.canRequestCode()) {
            showToast(R.string.toast_code_limit_message)
        } else {
            showProgress()
            val base64PhoneNumber = securityUtils.encodeBase64(phoneNumber)
            val request = RequestOTPCodeRequest(base64PhoneNumber)
            when (val result = authRepository.requestOtpCode(request)) {
                is DataSourceResult.Success -> {
                    codeSentEvent.trigger()
                    hideProgress()
                }
                is DataSourceResult.Error -> {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * Both lists hold two slides with the verification slide last. shouldShowPrivacyPolicy only
     * swaps the phone slide for its sign-up variant.
     */
    override fun getSlidePages(): List<SlidePage> =
        if (loginArgs.shouldShowPrivacyPolicy) {
            listOf(SlidePage.EnterPhoneForSignUpSlidePage(), SlidePage.EnterVerificationCodeSlidePage())
        } else listOf(SlidePage.EnterPhoneForLoginSlidePage(), SlidePage.EnterVerificationCodeSlidePage())

    override fun onEnter() {
        super.onEnter()
        // A LogIn launch point, stored by onSlideBackPressed, restores the phone text and jumps to
        // the verification slide. With the two-slide list that is index 1; a missing slide would
        // fall back to 0 through orZero.
        val launchPoint = appPreferences.getLaunchPoint()
        when (launchPoint) {
            is LaunchPoint.LogIn -> {
                phoneText.setValue(launchPoint.phone)
                val initialSlides = getSlidePages()
                val slideIndex = initialSlides.indexOfFirstOrNull { it is SlidePage.EnterVerificationCodeSlidePage }
                ViewModelUtils.moveToSlide(this, slideIndex.orZero())
            }
            else -> Unit
        }
    }

    override fun canLeaveSlide(slidePage: SlidePage): Boolean = true

    /**
     * Phone slides always count as complete. The code slide needs at least six characters, so a
     * five-digit entry keeps it incomplete. Any other slide type is never complete.
     */
    override fun isSlideCompleted(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.EnterPhoneForSignUpSlidePage,
            is SlidePage.EnterPhoneForLoginSlidePage -> true

            is SlidePage.EnterVerificationCodeSlidePage -> getLoginRequest().password.length >= 6

            else -> false
        }
    }

    /**
     * Backing out of the code slide stores LogIn with the current phone, so onEnter can return to
     * the code slide. Any other slide resets the launch point to Intro.
     */
    override fun onSlideBackPressed(slidePage: SlidePage) {
        val updatedLaunchPoint =
            when (slidePage) {
                is SlidePage.EnterVerificationCodeSlidePage ->
                    LaunchPoint.LogIn(getLoginRequest().phone)
                else ->
                    LaunchPoint.Intro
            }
        appPreferences.setLaunchPoint(updatedLaunchPoint)
    }

    override fun onNextPressed() {
        val currentSlide = getSlidePages()[currentSlideIndex]
        when (currentSlide) {
            is SlidePage.EnterPhoneForLoginSlidePage,
            is SlidePage.EnterPhoneForSignUpSlidePage -> {
                // When the phone is invalid or isSignUpFlow is false, the phone error resource is
                // set and shown, and the slide does not advance.
                val verify = isValidPhoneNumber(getLoginRequest().phone) && isSignUpFlow
                if (verify) {
                    showProgress()
                    viewModelScope.launch {
                        when (val result = authRepository.checkContactInfo(getLoginRequest().phone)) {
                            is DataSourceResult.Success -> handleContactInfo(result.data)
                            is DataSourceResult.Error -> handleError(result.dataSourceError)
                        }
                    }
                } else {
                    phoneErrorRes.setValue(R.string.create_company_phone_number_error)
                    isPhoneErrorVisible.setValue(true)
                }
            }
            else -> super.onNextPressed()
        }
    }

    /**
     * The phone slides record the target number before requesting the code. The code slide starts
     * login in viewModelScope. Other slide types do nothing here.
     */
    override fun onNextActionButtonClicked(slidePage: SlidePage) {
        when (slidePage) {
            is SlidePage.EnterPhoneForSignUpSlidePage,
            is SlidePage.EnterPhoneForLoginSlidePage -> {
                analyticsTracker.trackEvent(AnalyticsEvent.AUTH_BTN_ENTER_PHONE_CLICKED)
                codeSentToPhone.setValue(getLoginRequest().phone)
                sendVerificationCode()
            }
            is SlidePage.EnterVerificationCodeSlidePage -> {
                viewModelScope.launch {
                    analyticsTracker.trackEvent(AnalyticsEvent.AUTH_BTN_VERIFY_OTP_CODE_CLICKED)
                    performLogin(loginRequest = getLoginRequest())
                }
            }
        }
    }

    override fun onPhoneEntered(
        phoneNumber: String,
        isFromInviteSuccess: Boolean
    ) {
        isSignUpFlow = isFromInviteSuccess
        getLoginRequest().phone = phoneNumber
        // Refreshing after the change to the shared request lets isSlideCompleted see the new
        // phone.
        refreshSlideState()
    }

    override fun sendVerificationCode() {
        // The resend timer is reset before the request, even when the rate checker then refuses
        // it.
        viewModelScope.launch {
            resendCodeTimerHelper.reset()
            val phoneNumber = getLoginRequest().phone
            requestVerificationCode(phoneNumber)
        }
    }

    override fun onCodeEntered(code: String) {
        getLoginRequest().password = code
        // Refreshing after storing the code lets the six-character check in isSlideCompleted
        // re-evaluate.
        refreshSlideState()
    }

    fun getLoginRequest(): LoginRequest = loginRequestLazy.value
}

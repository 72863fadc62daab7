/*
 * Runs the owner onboarding pager over a fixed list of slide pages and, at construction, resumes
 * at the page saved as an OwnerOnboardingStart launch point. showSlide runs for each shown
 * position: it sets the back, skip and next buttons, the three-part progress, and canAdvance from
 * isPageValid, and it saves that page as the new launch point. onNext acts on the current page: it
 * saves the clock-in choice, marks company progress steps through companyHelper, then calls
 * onBackNavigation. onStop re-checks permissions and refreshes the stored user and company from
 * headOfficeRepository, and onClockInStateChanged replaces the launch point with Home and
 * navigates home.
 */
package com.solrolio.viewModel.onboarding

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import analytics.AnalyticsTracker
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseOnboardingViewModel
import app.onboarding3.SlidePagerViewModel
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.OnboardingScreen
import com.solrolio.enums.ProgressType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectPermissionType
import app.ui.orZero
import app.media.capture.PermissionListItemProvider
import app.ui.indexOfFirstOrNull
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.onboarding.OnboardingToHomeAction
import app.preferences.flow.AppPreferences
import app.camera.CompanyProgressSync
import app.camera.WorkerChainManager
import android.os.Bundle
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.company.Company
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.user.User
import repository.HeadOfficeRepository
import analytics.AnalyticsEvent
import app.core.PermissionRequester

class OwnerOnboardingContainerViewModel(
    appPreferences: AppPreferences,
    private val headOfficeRepository: HeadOfficeRepository,
    locationManager: LocationManager,
    cameraSession: PermissionRequester,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val permissionHelper: PermissionListItemProvider,
    private val companyHelper: CompanyProgressSync,
    val analyticsTracker: AnalyticsTracker,
    workerHelper: WorkerChainManager,
) : BaseOnboardingViewModel(
    appPreferences,
    headOfficeRepository.userRepository,
    locationManager,
    cameraSession,
    workingScheduleHelper,
    locationTrackingAlarmHelper,
    localGeofenceOutsideScheduleAlarmHelper,
    systemGeofenceRefreshAlarmHelper,
    dozeModeCheckAlarmHelper,
    fetchAppConfigAlarmHelper,
    fetchUserAlarmHelper,
    workerHelper
) {

    /**
     * Percentages for three sections, set in showSlide to 0 or 100 from the current position.
     */
    private val _progress: MutableLiveData<Triple<Int, Int, Int>> =
        MutableLiveData(Triple(0, 0, 0))
    val sectionProgress: LiveData<Triple<Int, Int, Int>> = _progress

    val pageChangedEvent = SingleLiveEvent<Unit>()
    val skipEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    val startEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    /** The clock-in way chosen on the first page; null until one is picked. */
    var punchInType: PunchInType? = null

    val backButtonVisible = MutableLiveData<Boolean>()
    val nextButtonVisible = MutableLiveData<Boolean>()
    val logoVisible = MutableLiveData<Boolean>()
    val showSkip = MutableLiveData<Boolean>()
    val notifyParentEvent = SingleLiveEvent<Unit>()

    /** The container asks for background location when this fires. */
    val permissionRequest: SingleLiveEvent<Unit> get() = navigateEvent

    // Positions (OnboardingScreen page numbers) that show the back arrow, skip and next.
    private val upArrowPages = setOf(
        OnboardingScreen.AUTO_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.MANUAL_CLOCK_IN_PERMISSION.pageNumber,
    )
    /**
     * Empty, so showSkip is posted as false on every page.
     */
    private val skipPages = emptySet<Int>()
    private val nextPages = setOf(
        OnboardingScreen.CLOCK_IN_OPTION.pageNumber,
        OnboardingScreen.AUTO_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.MANUAL_CLOCK_IN_PERMISSION.pageNumber,
        OnboardingScreen.COMPANY_SETTINGS.pageNumber,
        OnboardingScreen.ONBOARDING_CREATE_FIRST_PROJECT.pageNumber,
    )

    /**
     * showSlide indexes this list with the same position it compares against OnboardingScreen page
     * numbers, so the list order and those page numbers must agree.
     */
    private val slidePages = listOf(
        SlidePage.ZenmeBexSlidePage(),
        SlidePage.AutoClockInPermissionSlidePage(),
        SlidePage.ManualClockInPermissionSlidePage(),
        SlidePage.SetupCompanySlidePage(),
        SlidePage.CompanySettingsSlidePage(),
        SlidePage.CreateFirstProjectInfoSlidePage(),
        SlidePage.OnboardingCreateFirstProjectSlidePage(),
        SlidePage.OnboardingAllSetSlidePage(),
    )

    init {
        // The slides are loaded before the page change is emitted, so the resumed position refers
        // to a loaded page.
        loadSlides()
        (appPreferences.getLaunchPoint() as? LaunchPoint.OwnerOnboardingStart)?.let {
            SlidePagerViewModel.emitPageChange(this, it.pageNumber)
        }
    }

    override fun getSlides(): List<SlidePage> = slidePages

    override fun requiresFragment(slidePage: SlidePage): Boolean = false

    /**
     * The first page needs a chosen type. The auto page needs every listed permission granted,
     * while the manual page checks only the simple location permissions; an empty list passes in
     * both cases. The three company pages always pass, and the create-first-project and all-set
     * pages never do.
     */
    override fun isPageValid(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.ZenmeBexSlidePage -> punchInType != null

            is SlidePage.AutoClockInPermissionSlidePage -> {
                val permissions = permissionHelper.getPermissions()
                permissions.isEmpty() || permissions.all { it.isGranted }
            }

            is SlidePage.ManualClockInPermissionSlidePage -> {
                val permissions = permissionHelper.getPermissions().filter {
                    it.projectPermissionType in ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS
                }
                permissions.isEmpty() || permissions.all { it.isGranted }
            }

            is SlidePage.SetupCompanySlidePage,
            is SlidePage.CompanySettingsSlidePage,
            is SlidePage.CreateFirstProjectInfoSlidePage -> true

            else -> false
        }
    }

    /**
     * Button visibility is posted asynchronously, while progress and canAdvance are set directly
     * through value, so this must run on the main thread. For example, the COMPANY_SETTINGS page
     * number falls in the first range and gives Triple(100, 0, 0).
     */
    override fun showSlide(position: Int) {
        super.showSlide(position)
        backButtonVisible.postValue(position in upArrowPages)
        showSkip.postValue(position in skipPages)
        nextButtonVisible.postValue(position in nextPages)
        _progress.value =
            if (position in OnboardingScreen.SETUP_COMPANY.pageNumber..OnboardingScreen.COMPANY_SETTINGS.pageNumber) {
                Triple(100, 0, 0)
            } else if (position in OnboardingScreen.CREATE_FIRST_PROJECT_INFO.pageNumber..OnboardingScreen.ONBOARDING_CREATE_FIRST_PROJECT.pageNumber) {
                Triple(100, 100, 0)
            } else if (position == OnboardingScreen.ONBOARDING_ALL_SET.pageNumber) {
                Triple(100, 100, 100)
            } else {
                Triple(0, 0, 0)
            }
        // A position outside slidePages throws IndexOutOfBoundsException here.
        canAdvance.value = isPageValid(slidePages[position])
        saveLaunchPoint(slidePages[position])
    }

    fun saveLaunchPoint(slidePage: SlidePage) {
        // The position is found again by equality within slidePages; if no page matches, orZero
        // stores position 0.
        val position = slidePages.indexOfFirstOrNull { it == slidePage }.orZero()
        val launchPoint = LaunchPoint.OwnerOnboardingStart(position)
        appPreferences.setLaunchPoint(launchPoint)
    }

    fun onNext() {
        val currentSlidePage = slidePages[currentPosition]
        when {
            currentSlidePage is SlidePage.ZenmeBexSlidePage -> {
                analyticsTracker.track(AnalyticsEvent.THREE_WAY_SELECTED_NEXT_BUTTON_CLICKED)
                // NO_GPS is saved right away. Any other choice, or none, only moves on, and AUTO
                // or MANUAL is saved later on its own permission page.
                if (punchInType == PunchInType.NO_GPS) {
                    savePunchInType(PunchInType.NO_GPS)
                } else {
                    super.onBackNavigation()
                }
            }

            currentSlidePage is SlidePage.AutoClockInPermissionSlidePage -> {
                savePunchInType(PunchInType.AUTO)
            }

            currentSlidePage is SlidePage.ManualClockInPermissionSlidePage -> {
                savePunchInType(PunchInType.MANUAL)
            }

            // Two independent coroutines are launched with no order between them: one marks
            // SETUP_COMPANY done and then navigates, the other refreshes the user and company.
            // With no stored company, neither saves nor navigates.
            currentSlidePage is SlidePage.CompanySettingsSlidePage -> {
                analyticsTracker.track(AnalyticsEvent.SET_COMPANY_SETTINGS_NEXT_BUTTON_CLICKED)

                val progressType = ProgressType.SETUP_COMPANY
                appPreferences.getCompany()?.let { company ->
                    viewModelScope.launch {
                        saveCompany(company, progressType)
                        super.onBackNavigation()
                    }
                }
                clearError()
                viewModelScope.launch {
                    finishOnboardingStep()
                }
            }

            // With no stored company, onNext does nothing on this page.
            currentSlidePage is SlidePage.OnboardingCreateFirstProjectSlidePage -> {
                val progressType = ProgressType.ADD_FIRST_PROJECT
                appPreferences.getCompany()?.let { company ->
                    viewModelScope.launch {
                        saveCompany(company, progressType)
                        super.onBackNavigation()
                    }
                }
            }

            else -> super.onBackNavigation()
        }
    }

    fun trackHowItWorks(punchInType: PunchInType) {
        analyticsTracker.track(
            when (punchInType) {
                PunchInType.MANUAL -> AnalyticsEvent.HOW_GPS_WORKS_TAPPED
                PunchInType.AUTO -> AnalyticsEvent.HOW_AUTO_WORKS_TAPPED
                PunchInType.NO_GPS -> AnalyticsEvent.HOW_NOGPS_WORKS_TAPPED
            }
        )
    }

    /**
     * Replacing the launch point with Home stops the next start from resuming onboarding through
     * the check in init.
     */
    override fun onClockInStateChanged() {
        analyticsTracker.track(AnalyticsEvent.ALL_SET_DONE_BUTTON_TAPPED)
        val launchPoint = LaunchPoint.Home
        appPreferences.setLaunchPoint(launchPoint)
        navigate(OnboardingToHomeAction(false))
    }

    fun trackWaySelected() {
        analyticsTracker.track(
            when (punchInType) {
                PunchInType.MANUAL -> AnalyticsEvent.GPS_WAY_SELECTED
                PunchInType.AUTO -> AnalyticsEvent.AUTO_WAY_SELECTED
                PunchInType.NO_GPS -> AnalyticsEvent.NOGPS_WAY_SELECTED
                // When no type is chosen yet, the function returns before anything is tracked.
                null -> return
            }
        )
    }

    /**
     * Each stop re-evaluates canAdvance and, when both a user and a company are stored, refreshes
     * them in the background.
     */
    override fun onStop() {
        super.onStop()
        loadPermissions()
        appPreferences.getUser()?.let { user ->
            appPreferences.getCompany()?.let { company ->
                viewModelScope.launch {
                    loadUserCompany(user, company)
                }
            }
        }
    }

    /** The background-location explanation's answer: on confirm, the permission is asked for. */
    fun onBackgroundLocationResult(bundle: Bundle) {
        // Only a confirmed answer fires the event that permissionRequest also exposes; a missing
        // key reads as false.
        if (bundle.getBoolean("key.action.confirm.result")) navigateEvent.signalAsync()
    }

    /** Marks the step done on the company's progress checklist and stores the answer. */
    private suspend fun saveCompany(company: Company, progressType: ProgressType) {
        companyHelper.completeProgressAndSync(progressType)
    }

    private fun clearError() {
        // Resets the clock-in choice error flag that the base class exposes.
        punchInTypeError.value = false
    }

    /** Refreshes the stored user and company once company set-up is done. */
    private suspend fun finishOnboardingStep() {
        appPreferences.getUser()?.let { user -> appPreferences.getCompany()?.let { loadUserCompany(user, it) } }
    }

    private fun loadPermissions() {
        emitCurrentCanAdvance()
    }

    /**
     * Only a Success with non-null data overwrites the stored user and company; any other result
     * leaves both as they were.
     */
    private suspend fun loadUserCompany(user: User, company: Company) {
        val result = headOfficeRepository.fetchUserProfile()
        if (result is DataSourceResult.Success) {
            result.data?.let {
                appPreferences.setUser(it.user)
                appPreferences.setCompany(it.company)
            }
        }
    }
}

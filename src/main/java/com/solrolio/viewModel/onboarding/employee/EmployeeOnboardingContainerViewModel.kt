/*
 * Drives the employee onboarding pager across four slides: choosing a clock-in way, two permission
 * slides and a final all-set slide. init resumes at the page stored in the launch point, and each
 * showSlide call saves the shown page back, so preferences always hold the resume position.
 * isPageValid decides whether the user may advance, using either the selected option or the
 * granted state of the provider's permission items. onNextClicked saves a punch-in type for the
 * current slide, and onClockInStateChanged ends onboarding by storing the Home launch point and
 * navigating home, with analytics events tracked along the way.
 */
package com.solrolio.viewModel.onboarding.employee

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler

import analytics.AnalyticsEvent

import android.location.LocationManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.core.PermissionRequester

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectPermissionType

import navigation.OnboardingToHomeAction

import app.ui.orZero

import repository.HeadOfficeRepository

import app.preferences.flow.AppPreferences

import app.media.capture.PermissionListItemProvider
import app.sync2.ProjectRepository

import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker

import analytics.AnalyticsTracker

import app.ui.indexOfFirstOrNull

import app.onboarding3.BaseOnboardingViewModel
import app.onboarding3.SlidePagerViewModel

class EmployeeOnboardingContainerViewModel(
    appPreferences: AppPreferences,
    private val headOfficeRepository: HeadOfficeRepository,
    projectRepository: ProjectRepository,
    locationManager: LocationManager,
    cameraSession: PermissionRequester,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val permissionRepository: PermissionListItemProvider,
    private val analyticsTracker: AnalyticsTracker,
    workerHelper: WorkerChainManager,
) :
    BaseOnboardingViewModel(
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

    val isBusy = MutableLiveData(false)

    /**
     * Order matters: these indices are what the position sets below and the saved pageNumber refer
     * to, so reordering or inserting a slide changes which page a stored launch point resumes to.
     */
    val slidePages: List<SlidePage> = listOf(
        SlidePage.ZenmeBexSlidePage(),
        SlidePage.AutoClockInPermissionSlidePage(),
        SlidePage.ManualClockInPermissionSlidePage(),
        SlidePage.OnboardingAllSetSlidePage()
    )

    /** The clock-in way chosen on the first slide; null until one is picked. */
    var selectedOption: PunchInType? = null

    // Positions in slidePages of the first slide, the last slide and the two permission slides.
    private val firstSlidePositions = setOf(0)
    /**
     * With four slides this is {3}, the all-set slide.
     */
    private val lastSlidePositions = setOf(slidePages.lastIndex)
    private val permissionSlidePositions = setOf(1, 2)
    val firstSlideState = MutableLiveData<Boolean>()
    val lastSlideState = MutableLiveData<Boolean>()
    val permissionSlideState = MutableLiveData<Boolean>()

    /**
     * Runs after the fields above are initialised, so slidePages and the position sets already
     * exist here.
     */
    init {
        // Slides are loaded before the saved page change is emitted, so there are pages to move
        // to; any launch point other than EmployeeOnboardingStart leaves the pager where it
        // starts.
        loadSlides()
        // Resume onboarding at the page saved in the last launch point
        val launchPoint = appPreferences.getLaunchPoint()
        (launchPoint as? LaunchPoint.EmployeeOnboardingStart)?.let { eosLaunchPoint ->
            SlidePagerViewModel.emitPageChange(this, eosLaunchPoint.pageNumber)
        }
    }

    override fun getSlides(): List<SlidePage> = slidePages

    override fun requiresFragment(slidePage: SlidePage): Boolean {
        return false
    }

    /**
     * Permission slides pass when their list is empty or every item is granted; the all-set slide
     * and any other slide give false.
     */
    override fun isPageValid(currentSlide: SlidePage): Boolean {
        return when (currentSlide) {
            is SlidePage.ZenmeBexSlidePage -> {
                selectedOption != null
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                val permissionList =
                    permissionRepository.getPermissionItems()
                // An empty list counts as valid, so having no permission items does not block this
                // slide.
                if (permissionList.isNotEmpty()) {
                    permissionList.all {
                        it.isGranted
                    }
                } else {
                    true
                }
            }
            is SlidePage.ManualClockInPermissionSlidePage -> {
                val permissionList =
                    permissionRepository.getPermissionItems()
                // Only SIMPLE_LOCATION_PERMISSIONS items count; for example, one granted
                // simple-location item plus one denied item of another type still passes.
                val manualPermissions =
                    permissionList.filter {
                        ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS.contains(it.projectPermissionType)
                    }
                if (manualPermissions.isNotEmpty()) {
                    manualPermissions.all {
                        it.isGranted
                    }
                } else {
                    true
                }
            }
            else -> {
                // The all-set slide lands here, so canAdvance is false on it.
                false
            }
        }
    }

    /**
     * pageNumber must be in 0..3, or the slidePages lookup throws.
     */
    override fun showSlide(pageNumber: Int) {
        super.showSlide(pageNumber)
        val currentSlide = slidePages[pageNumber]
        val isFirstSlide = firstSlidePositions.contains(pageNumber)
        // postValue hands these flags to observers on the main thread after this call returns; for
        // example, pageNumber 2 gives first false, last false, permission true.
        firstSlideState.postValue(isFirstSlide)
        val isLastSlide = lastSlidePositions.contains(pageNumber)
        lastSlideState.postValue(isLastSlide)
        val isPermissionSlide = permissionSlidePositions.contains(pageNumber)
        permissionSlideState.postValue(isPermissionSlide)
        canAdvance.setValue(isPageValid(currentSlide))
        saveLaunchPoint(currentSlide)
    }

    /**
     * If no slide equals currentSlide, indexOfFirstOrNull yields null and orZero saves page 0.
     */
    fun saveLaunchPoint(currentSlide: SlidePage) {
        val position = slidePages.indexOfFirstOrNull { it == currentSlide }
        val pageNumber = position.orZero()
        val launchPoint =
            LaunchPoint.EmployeeOnboardingStart(pageNumber)
        appPreferences.setLaunchPoint(launchPoint)
    }

    /**
     * Saves AUTO on the auto slide and MANUAL on the manual slide; on the first slide it tracks
     * the tap and saves NO_GPS when that option is selected.
     */
    fun onNextClicked() {
        val currentSlide = slidePages[currentPosition]
        when (currentSlide) {
            is SlidePage.ZenmeBexSlidePage -> {
                val analyticEvent =
                    AnalyticsEvent.EMPLOYEE_THREE_WAY_SELECTED_NEXT_BUTTON_TAPPED
                analyticsTracker.track(analyticEvent)
                when (selectedOption) {
                    PunchInType.NO_GPS -> {
                        savePunchInType(PunchInType.NO_GPS)
                    }
                    else -> {
                        super.onBackNavigation()
                    }
                }
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                savePunchInType(PunchInType.AUTO)
            }
            is SlidePage.ManualClockInPermissionSlidePage -> {
                savePunchInType(PunchInType.MANUAL)
            }
            else -> {
                super.onBackNavigation()
            }
        }
    }

    fun trackHowItWorks(option: PunchInType) {
        // The when has no else branch, so a new PunchInType constant must be mapped here before
        // this compiles; trackWaySelected has the same shape.
        val analyticEvent = when (option) {
            PunchInType.AUTO -> {
                AnalyticsEvent.EMPLOYEE_HOW_AUTO_WORKS_TAPPED
            }
            PunchInType.MANUAL -> {
                AnalyticsEvent.EMPLOYEE_HOW_GPS_WORKS_TAPPED
            }
            PunchInType.NO_GPS -> {
                AnalyticsEvent.EMPLOYEE_HOW_NOGPS_WORKS_TAPPED
            }
        }
        analyticsTracker.track(analyticEvent)
    }

    /**
     * After the Home launch point is saved, init no longer finds an EmployeeOnboardingStart to
     * resume from.
     */
    override fun onClockInStateChanged() {
        val analyticEvent =
            AnalyticsEvent.EMPLOYEE_ALL_SET_DONE_BUTTON_TAPPED
        analyticsTracker.track(analyticEvent)
        val launchPoint = LaunchPoint.Home
        appPreferences.setLaunchPoint(launchPoint)
        navigate(OnboardingToHomeAction(false))
    }

    /**
     * Does nothing while selectedOption is null.
     */
    fun trackWaySelected() {
        selectedOption?.let { option ->
            val analyticEvent = when (option) {
                PunchInType.AUTO -> {
                    AnalyticsEvent.EMPLOYEE_AUTO_WAY_SELECTED
                }
                PunchInType.MANUAL -> {
                    AnalyticsEvent.EMPLOYEE_GPS_WAY_SELECTED
                }
                PunchInType.NO_GPS -> {
                    AnalyticsEvent.EMPLOYEE_NOGPS_WAY_SELECTED
                }
            }
            analyticsTracker.track(analyticEvent)
        }
    }

    /**
     * emitCurrentCanAdvance is called only after the base start-up work has finished.
     */
    override fun onStart() {
        super.onStart()
        emitCurrentCanAdvance()
    }
}

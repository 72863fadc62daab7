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

import app.core.PermissionRequester as CameraSession

import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectPermissionType

import event.OnboardingFinishedEvent

import app.ui.orZero

import repository.HeadOfficeRepository

import app.preferences.flow.AppPreferences

import app.media.capture.PermissionListItemProvider as PermissionRepository
import app.sync2.ProjectSyncer as ProjectRepository

import app.camera.WorkingHoursChecker

import analytics.AnalyticsTracker

import app.ui.indexOfFirstOrNull

import viewmodel.OnboardingContainerViewModel
import viewmodel.goTo

/**
 * Employee onboarding over four fixed slides; resumes at the page saved in the last launch point.
 */
class EmployeeOnboardingContainerViewModel(
    appPreferences: AppPreferences,
    headOfficeRepository: HeadOfficeRepository,
    projectRepository: ProjectRepository,
    locationManager: LocationManager,
    cameraSession: CameraSession,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val permissionRepository: PermissionRepository,
    private val analyticsTracker: AnalyticsTracker
) :
    OnboardingContainerViewModel(
        appPreferences,
        headOfficeRepository,
        locationManager,
        cameraSession,
        workingScheduleHelper,
        locationTrackingAlarmHelper,
        localGeofenceOutsideScheduleAlarmHelper,
        systemGeofenceRefreshAlarmHelper,
        dozeModeCheckAlarmHelper,
        fetchAppConfigAlarmHelper,
        fetchUserAlarmHelper
    ) {

    val isBusy = MutableLiveData(false)

    /**
     * Order matters: saved launch points store an index into this list, so reordering changes
     * which slide a relaunch resumes on.
     */
    override val slidePages: List<SlidePage> = listOf(
        SlidePage.ZenmeBexSlidePage(),
        SlidePage.AutoClockInPermissionSlidePage(),
        SlidePage.ManualClockInPermissionSlidePage(),
        SlidePage.OnboardingAllSetSlidePage()
    )

    init {
        initPages()
        // Resume onboarding at the page saved in the last launch point
        val launchPoint = launchPointStore.getLaunchPoint()
        (launchPoint as? LaunchPoint.EmployeeOnboardingStart)?.let { eosLaunchPoint ->
            goTo(eosLaunchPoint.pageNumber)
        }
    }

    /**
     * Every slide must be completed; none can be skipped.
     */
    override fun isSlideSkippable(slidePage: SlidePage): Boolean {
        return false
    }

    override fun isPermissionSatisfied(currentSlide: SlidePage): Boolean {
        return when (currentSlide) {
            is SlidePage.ZenmeBexSlidePage -> {
                // The first slide is satisfied only once a punch-in option has been chosen.
                selectedOption != null
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                val permissionList =
                    permissionRepository.getPermissionItems()
                // An empty permission list counts as satisfied, so the slide never blocks when
                // there is nothing to grant.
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
                // Only simple location permissions matter for manual clock-in; any others may stay
                // denied.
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
                // Any other slide, such as the final all-set slide, reports unsatisfied.
                false
            }
        }
    }

    override fun goToPage(pageNumber: Int) {
        currentPage = pageNumber
        // pageNumber must be a valid index into slidePages, or this throws.
        val currentSlide = slidePages[pageNumber]
        val isFirstSlide = firstSlidePositions.contains(pageNumber)
        firstSlideState.postValue(isFirstSlide)
        val isLastSlide = lastSlidePositions.contains(pageNumber)
        lastSlideState.postValue(isLastSlide)
        val isPermissionSlide = permissionSlidePositions.contains(pageNumber)
        permissionSlideState.postValue(isPermissionSlide)
        permissionSatisfiedState.setValue(isPermissionSatisfied(currentSlide))
        // Saved on every page change, so a relaunch resumes on this slide.
        saveLaunchPoint(currentSlide)
    }

    override fun saveLaunchPoint(currentSlide: SlidePage) {
        val position = slidePages.indexOfFirstOrNull { it == currentSlide }
        // A slide not found in the list falls back to page 0.
        val pageNumber = position.orZero()
        val launchPoint =
            LaunchPoint.EmployeeOnboardingStart(pageNumber)
        launchPointStore.setLaunchPoint(launchPoint)
    }

    override fun onNextClicked() {
        val currentSlide = slidePages[currentPage]
        when (currentSlide) {
            is SlidePage.ZenmeBexSlidePage -> {
                val analyticEvent =
                    AnalyticsEvent.EMPLOYEE_THREE_WAY_SELECTED_NEXT_BUTTON_TAPPED
                analyticsTracker.track(analyticEvent)
                // NO_GPS applies its type straight from the first slide instead of advancing;
                // AUTO, MANUAL and null move to the next slide.
                when (selectedOption) {
                    PunchInType.NO_GPS -> {
                        applyPunchInType(PunchInType.NO_GPS)
                    }
                    else -> {
                        super.onNextClicked()
                    }
                }
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                // The permission slides apply their punch-in type rather than advancing to the
                // next slide.
                applyPunchInType(PunchInType.AUTO)
            }
            is SlidePage.ManualClockInPermissionSlidePage -> {
                applyPunchInType(PunchInType.MANUAL)
            }
            else -> {
                super.onNextClicked()
            }
        }
    }

    override fun trackHowItWorks(option: PunchInType) {
        // The when must cover every PunchInType, so a new type needs its own event here.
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

    override fun onAllSetDone() {
        val analyticEvent =
            AnalyticsEvent.EMPLOYEE_ALL_SET_DONE_BUTTON_TAPPED
        analyticsTracker.track(analyticEvent)
        // Set Home before finishing, so the next launch does not resume onboarding.
        val launchPoint = LaunchPoint.Home
        launchPointStore.setLaunchPoint(launchPoint)
        sendEvent(OnboardingFinishedEvent(false))
    }

    fun trackWaySelected() {
        // Nothing is tracked while no option is selected.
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

    override fun onStart() {
        super.onStart()
        // Runs after the base start so the slide state is re-evaluated on every start.
        refreshState()
    }
}

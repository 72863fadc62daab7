package com.solrolio.viewModel.onboarding.vegas

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import analytics.AnalyticsTracker
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PunchInType
import com.solrolio.enums.VegasOnboardingScreen
import app.ui.orZero
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.HeadOfficeRepository
import app.ui.indexOfFirstOrNull
import app.camera.WorkingHoursChecker
import javax.inject.Inject
import navigation.OpenHomeEvent
import app.preferences.flow.AppPreferences
import app.media.capture.PermissionListItemProvider as PermissionRepository
import app.sync2.UserRepository
import analytics.AnalyticsEvent
import app.core.PermissionRequester as CameraSession
import app.onboarding2.OnboardingViewModel

/**
 * Three-page onboarding: clock-in option, auto clock-in permission, then all set. The current page
 * is saved as a launch point so a later launch resumes at it.
 */
@HiltViewModel
class VegasOnboardingContainerViewModel @Inject constructor(
    appPreferences: AppPreferences,
    headOfficeRepository: HeadOfficeRepository,
    userRepository: UserRepository,
    locationManager: LocationManager,
    cameraSession: CameraSession,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val permissionRepository: PermissionRepository,
    val analytics: AnalyticsTracker
): OnboardingViewModel(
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

    val isZenmeBexPage = MutableLiveData<Boolean>()
    val isPermissionPage = MutableLiveData<Boolean>()

    override val slidePages: List<SlidePage> = listOf(
        SlidePage.VegasZenmeBexSlidePage(),
        SlidePage.AutoClockInPermissionSlidePage(),
        SlidePage.OnboardingAllSetSlidePage()
    )

    /**
     * Page numbers come from VegasOnboardingScreen and must match the indexes in slidePages. The
     * clock-in option UI also stays visible on the permission page.
     */
    val zenmeBexPageNumbers = setOf(
        VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber,
        VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber
    )
    val permissionPageNumbers = setOf(VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber)

    init {
        // Pages are set up before jumping to a saved page number.
        initPages()
        // Resume onboarding at the page saved by the last visit
        val point = launchPreferences.getLaunchPoint()
        // Any other launch point leaves the pager on its default page.
        if (point is LaunchPoint.VegasOnboardingStart) {
            goToPage(point.pageNumber)
        }
    }

    override fun canSkip(slidePage: SlidePage) = false

    override fun canAdvance(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.VegasZenmeBexSlidePage -> true
            is SlidePage.AutoClockInPermissionSlidePage -> {
                // Each item carries isGranted. The page can advance only when the list is empty or
                // every item is granted.
                val missingPermissionItems = permissionRepository.getAutoClockInPermissions()

                if (missingPermissionItems.isEmpty()) {
                    return true
                }

                val allGranted = missingPermissionItems.all { it.isGranted }

                if (allGranted) return true

                false
            }
            else -> false
        }
    }

    override fun onPageSelected(pageNumber: Int) {
        currentPage = pageNumber
        // pageNumber must be a valid index into slidePages, or this throws.
        val page = slidePages[pageNumber]

        updatePermissionVisibility(pageNumber)
        updateZenmeBexVisibility(pageNumber)

        canGoNext.setValue(canAdvance(page))
        saveStartPoint(page)
    }

    override fun saveStartPoint(slidePage: SlidePage) {
        // A page not found in slidePages is saved as page 0, so resuming starts from the first
        // page.
        val pageNumber = slidePages.indexOfFirstOrNull { it == slidePage }.orZero()
        launchPreferences.saveLaunchPoint(LaunchPoint.VegasOnboardingStart(pageNumber))
    }

    override fun onNext() {
        val page = slidePages[currentPage]

        when (page) {
            is SlidePage.VegasZenmeBexSlidePage -> {
                // Next on the option page always picks AUTO and does not call super.onNext itself.
                selectPunchInType(PunchInType.AUTO)
                analytics.logEvent(AnalyticsEvent.VEGAS_AUTO_NEXT_BTN_CLICKED)
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                analytics.logEvent(AnalyticsEvent.VEGAS_PERMISSIONS_NEXT_BTN_CLICKED)
                super.onNext()
            }
            else -> super.onNext()
        }
    }

    override fun onOnboardingComplete() {
        // Saved before navigating, so the next launch is no longer a VegasOnboardingStart and
        // onboarding is not resumed.
        launchPreferences.saveLaunchPoint(LaunchPoint.Home)
        sendEvent(OpenHomeEvent(false))
    }

    fun updatePermissionVisibility(pageNumber: Int) {
        isPermissionPage.postValue(permissionPageNumbers.contains(pageNumber))
    }

    fun updateZenmeBexVisibility(pageNumber: Int) {
        isZenmeBexPage.postValue(zenmeBexPageNumbers.contains(pageNumber))
    }

    override fun onResume() {
        // The base resume handling runs first, then the state is refreshed on every return to the
        // screen.
        super.onResume()
        refreshState()
    }
}

/*
 * Drives a three-slide onboarding pager made of a clock-in option slide, an auto clock-in
 * permission slide and a final all-set slide, and hands the base onboarding view model its
 * schedulers and repositories. On creation it loads the slides and jumps to the page number stored
 * in the launch point. Every showSlide call writes the current page back, so onboarding resumes
 * where it was left. Each shown page also updates two visibility flags from page-number sets and
 * recomputes canAdvance through isPageValid. onNext records the choice or analytics event for the
 * current slide before handing off to base navigation, and a clock-in state change stores Home as
 * the launch point before navigating home.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PunchInType
import com.solrolio.enums.VegasOnboardingScreen
import app.ui.orZero
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.HeadOfficeRepository
import app.ui.indexOfFirstOrNull
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import javax.inject.Inject
import ui.viewmodel.ActionVegasOnboardingToHome
import app.preferences.flow.AppPreferences
import app.media.capture.PermissionListItemProvider
import app.sync2.UserRepository
import analytics.AnalyticsEvent
import app.core.PermissionRequester
import app.onboarding3.BaseOnboardingViewModel
import app.onboarding3.SlidePagerViewModel

@HiltViewModel
class VegasOnboardingContainerViewModel @Inject constructor(
    appPreferences: AppPreferences,
    private val headOfficeRepository: HeadOfficeRepository,
    userRepository: UserRepository,
    locationManager: LocationManager,
    cameraSession: PermissionRequester,
    workingScheduleHelper: WorkingHoursChecker,
    locationTrackingAlarmHelper: LocationTrackingScheduler,
    localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    dozeModeCheckAlarmHelper: DozeModeScheduler,
    fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val permissionRepository: PermissionListItemProvider,
    val analytics: AnalyticsTracker,
    workerHelper: WorkerChainManager,
): BaseOnboardingViewModel(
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
     * Posted true while the shown page number is in zenmeBexPageNumbers; isPermissionPage works
     * the same way with permissionPageNumbers.
     */
    val isZenmeBexPage = MutableLiveData<Boolean>()
    val isPermissionPage = MutableLiveData<Boolean>()

    /**
     * Order matters: a slide's index in this list is its page number for showSlide, saveStartPoint
     * and the saved launch point.
     */
    val slidePages: List<SlidePage> = listOf(
        SlidePage.VegasZenmeBexSlidePage(),
        SlidePage.AutoClockInPermissionSlidePage(),
        SlidePage.OnboardingAllSetSlidePage()
    )

    override fun getSlides(): List<SlidePage> = slidePages

    /**
     * The auto clock-in permission page number is in both sets, so on that page both visibility
     * flags become true.
     */
    val zenmeBexPageNumbers = setOf(
        VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber,
        VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber
    )
    val permissionPageNumbers = setOf(VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber)

    init {
        // loadSlides runs before the jump so the pager already has its slides when it is moved to
        // the saved page; any other launch point leaves the pager on its default page.
        loadSlides()
        // Resume onboarding at the page saved by the last visit
        val point = appPreferences.getLaunchPoint()
        if (point is LaunchPoint.VegasOnboardingStart) {
            SlidePagerViewModel.emitPageChange(this, point.pageNumber)
        }
    }

    override fun requiresFragment(slidePage: SlidePage) = false

    override fun isPageValid(slidePage: SlidePage): Boolean {
        return when (slidePage) {
            is SlidePage.VegasZenmeBexSlidePage -> true
            is SlidePage.AutoClockInPermissionSlidePage -> {
                val missingPermissionItems = permissionRepository.getAutoClockInPermissions()

                // An empty permission list counts as valid, so Next is enabled when nothing needs
                // granting.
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

    override fun showSlide(pageNumber: Int) {
        super.showSlide(pageNumber)
        val page = slidePages[pageNumber]

        updatePermissionVisibility(pageNumber)
        updateZenmeBexVisibility(pageNumber)

        // canAdvance is set synchronously, so showSlide must run on the main thread, while the two
        // visibility flags use postValue and arrive later.
        canAdvance.setValue(isPageValid(page))
        saveStartPoint(page)
    }

    fun saveStartPoint(slidePage: SlidePage) {
        // A slide not found in slidePages falls back to 0 through orZero, so the launch point then
        // stores page 0.
        val pageNumber = slidePages.indexOfFirstOrNull { it == slidePage }.orZero()
        appPreferences.setLaunchPoint(LaunchPoint.VegasOnboardingStart(pageNumber))
    }

    fun onNext() {
        val page = slidePages[currentPosition]

        when (page) {
            is SlidePage.VegasZenmeBexSlidePage -> {
                // Next on the first slide fixes the punch-in type to AUTO before logging the
                // click.
                savePunchInType(PunchInType.AUTO)
                analytics.logEvent(AnalyticsEvent.VEGAS_AUTO_NEXT_BTN_CLICKED)
            }
            is SlidePage.AutoClockInPermissionSlidePage -> {
                analytics.logEvent(AnalyticsEvent.VEGAS_PERMISSIONS_NEXT_BTN_CLICKED)
                // The permission slide and the all-set slide both continue through the base
                // class's onBackNavigation.
                super.onBackNavigation()
            }
            else -> super.onBackNavigation()
        }
    }

    override fun onClockInStateChanged() {
        // With Home stored, this view model's init no longer finds a VegasOnboardingStart point
        // and does not jump to a saved page.
        appPreferences.setLaunchPoint(LaunchPoint.Home)
        navigate(ActionVegasOnboardingToHome(false))
    }

    fun updatePermissionVisibility(pageNumber: Int) {
        isPermissionPage.postValue(permissionPageNumbers.contains(pageNumber))
    }

    fun updateZenmeBexVisibility(pageNumber: Int) {
        isZenmeBexPage.postValue(zenmeBexPageNumbers.contains(pageNumber))
    }

    override fun onStop() {
        super.onStop()
        // Runs after the base stop handling and re-emits canAdvance for the current page.
        emitCurrentCanAdvance()
    }
}

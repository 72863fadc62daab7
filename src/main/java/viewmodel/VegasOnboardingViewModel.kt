package viewmodel

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.analytics.AnalyticsCoordinator
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseOnboardingViewModel
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.slide.SlidePage
import com.solrolio.enums.PunchInType
import com.solrolio.enums.VegasOnboardingScreen
import analytics.AnalyticsEvent
import app.ui.indexOfFirstOrNull
import app.ui.unboxOrZero
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.launch
import ui.viewmodel.ActionVegasOnboardingToHome
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences
import app.media.capture.PermissionListItemProvider
import app.media.capture.SlidePageProvider
import app.sync2.UserRepository

class VegasOnboardingViewModel(
	appPreferences: AppPreferences,
	userRepository: UserRepository,
	slidePageProvider: SlidePageProvider,
	locationManager: LocationManager,
	permissionChecker: PermissionRequester,
	workingScheduleHelper: WorkingHoursChecker,
	locationTrackingAlarmHelper: LocationTrackingScheduler,
	localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
	systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
	dozeModeCheckAlarmHelper: DozeModeScheduler,
	fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
	fetchUserAlarmHelper: FetchUserAlarmScheduler,
	val projectPermissionListItemProvider: PermissionListItemProvider,
	private val analyticsEngine: AnalyticsCoordinator,
	workerHelper: WorkerChainManager,
) : BaseOnboardingViewModel(
	appPreferences,
	userRepository,
	locationManager,
	permissionChecker,
	workingScheduleHelper,
	locationTrackingAlarmHelper,
	localGeofenceOutsideScheduleAlarmHelper,
	systemGeofenceRefreshAlarmHelper,
	dozeModeCheckAlarmHelper,
	fetchAppConfigAlarmHelper,
	fetchUserAlarmHelper,
	workerHelper,
) {

	val backButtonVisible: MutableLiveData<Boolean> = MutableLiveData()

	/**
	 * Order sets the positions 0, 1, 2 that VegasOnboardingScreen page numbers and saved launch
	 * points refer to.
	 */
	val slidePages = listOf(SlidePage.VegasZenmeBexSlidePage(), SlidePage.AutoClockInPermissionSlidePage(), SlidePage.OnboardingAllSetSlidePage())
	override val slides: List<SlidePage>
		get() = slidePages

	/**
	 * No slide here needs a fragment.
	 */
	override fun requiresFragment(slidePage: SlidePage) = false

	// these are indexes of slidePages
	private val backHiddenPages = setOf(
		VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber,
		VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber
	)

	val skipButtonVisible: MutableLiveData<Boolean> = MutableLiveData()

	private val skipPages = setOf(VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber)

	override fun showSlide(position: Int) {
		this.currentPosition = position
		// A position outside 0..2 throws IndexOutOfBoundsException.
		val slidePage = slidePages[position]

		skipButtonVisible.value = skipPages.contains(position)
		backButtonVisible.value = backHiddenPages.contains(position)
		// Re-evaluated each time a slide is shown, so permission changes are picked up.
		canAdvance.value = this.isPageValid(slidePage)

		// Runs after the buttons are set; it also saves this page as the launch point.
		this.onSlideShown(slidePage)
	}

	init {
		// Slides must be loaded before emitPageChange so the saved page exists.
		loadSlides()

		// Resumes at the saved page only for a Vegas start point; any other launch point keeps the
		// default start.
		when (val launchPoint = appPreferences.launchPoint) {
			is LaunchPoint.VegasOnboardingStart -> emitPageChange(launchPoint.pageNumber)
			else -> {}
		}
	}

	override fun isPageValid(slidePage: SlidePage): Boolean {
		return when (slidePage) {
			is SlidePage.VegasZenmeBexSlidePage -> true
			is SlidePage.AutoClockInPermissionSlidePage -> {
				val permissionList = projectPermissionListItemProvider.getPermissionListItems()
				// An empty list counts as valid, so there is nothing to grant; otherwise every
				// item must be granted.
				if (permissionList.isEmpty()) true else permissionList.all { it.isGranted }
			}
			else -> false
		}
	}

	override fun onSlideShown(slidePage: SlidePage) {
		super.onSlideShown(slidePage)

		// A page not found falls back to position 0.
		val position = slidePages.indexOfFirstOrNull { it == slidePage }.unboxOrZero()
		val launchPoint = LaunchPoint.VegasOnboardingStart(position)
		appPreferences.launchPoint = launchPoint
	}

	override fun onBackNavigation() {
		val currentSlidePage = slidePages[currentPosition]

		// On the option page this sets punch-in to AUTO and saves it through updateUser.
		if (currentSlidePage is SlidePage.VegasZenmeBexSlidePage) {
			val zenmeBex = PunchInType.AUTO
			val user = appPreferences.user
			if (user != null) {
				val request = UpdateUserRequest(id = user.id, punchInType = zenmeBex)
				// Loading is shown before the coroutine starts, so it covers the whole update.
				showLoading()
				viewModelScope.launch {
					updateUser(request, zenmeBex)
				}
			}
			// Logged even when there is no stored user and no update is sent.
			analyticsEngine.logEvent2(AnalyticsEvent.VEGAS_AUTO_NEXT_BTN_CLICKED)
		} else if (currentSlidePage is SlidePage.AutoClockInPermissionSlidePage) {
			analyticsEngine.logEvent2(AnalyticsEvent.VEGAS_PERMISSIONS_NEXT_BTN_CLICKED)
			super.onBackNavigation()
		} else {
			super.onBackNavigation()
		}
	}

	override fun onClockInStateChanged() {
		// Set before navigating, so a later launch opens Home rather than resuming onboarding.
		appPreferences.launchPoint = LaunchPoint.Home
		navigateTo(ActionVegasOnboardingToHome(false))
	}

	override fun onStop() {
		super.onStop()
		// Refreshes permission items after the base stop handling runs.
		reloadPermissionItems()
	}
}

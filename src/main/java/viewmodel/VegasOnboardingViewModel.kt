/*
 * Drives a three-page onboarding pager, resuming at the page saved in preferences and saving each
 * page as it is shown. Skip and back visibility are set per page position before the base class
 * handles the slide. On the first page, the back-navigation hook sends a user update that sets the
 * punch-in type to AUTO, and the response drives what follows. A clock-in state change records
 * Home as the launch point and navigates home.
 */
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
import app.sync2.UserRepository
import app.onboarding3.SlidePagerViewModel
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.datasource.core.DataSourceResult

class VegasOnboardingViewModel(
	appPreferences: AppPreferences,
	userRepository: UserRepository,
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
	 * List order fixes the page positions 0, 1 and 2 that the pageNumber sets, the saved launch
	 * point and currentPosition all refer to.
	 */
	val slidePages = listOf(SlidePage.VegasZenmeBexSlidePage(), SlidePage.AutoClockInPermissionSlidePage(), SlidePage.OnboardingAllSetSlidePage())
	override fun getSlides(): List<SlidePage> = slidePages

	override fun requiresFragment(slidePage: SlidePage) = false

	// these are indexes of slidePages
	private val backHiddenPages = setOf(
		VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber,
		VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber
	)

	val skipButtonVisible: MutableLiveData<Boolean> = MutableLiveData()

	/**
	 * Only the auto clock-in permission page offers Skip; showSlide hides it at every other
	 * position.
	 */
	private val skipPages = setOf(VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber)

	override fun showSlide(position: Int) {
		skipButtonVisible.value = skipPages.contains(position)
		backButtonVisible.value = backHiddenPages.contains(position)
		// Runs after the buttons are set: it stores the position (a position outside 0..2 throws
		// IndexOutOfBoundsException), re-evaluates canAdvance, so permission changes are picked
		// up, and saves this page as the launch point through onSlideShown.
		super.showSlide(position)
	}

	/**
	 * Kotlin runs initializers in source order, so this block must stay below slidePages and the
	 * page sets, or any override reached from here would see them unset.
	 */
	init {
		loadSlides()

		// A saved VegasOnboardingStart reopens its page; for example, 1 returns to the permission
		// page. Any other launch point emits no page change.
		when (val launchPoint = appPreferences.getLaunchPoint()) {
			is LaunchPoint.VegasOnboardingStart -> SlidePagerViewModel.emitPageChange(this, launchPoint.pageNumber)
			else -> {}
		}
	}

	override fun isPageValid(slidePage: SlidePage): Boolean {
		return when (slidePage) {
			is SlidePage.VegasZenmeBexSlidePage -> true
			is SlidePage.AutoClockInPermissionSlidePage -> {
				// Read fresh on every call, so a permission granted outside the app counts at the
				// next check. An empty list or a fully granted list makes the page valid, while
				// the closing page falls to else and is never valid.
				val permissionList = projectPermissionListItemProvider.getPermissionListItems()
				if (permissionList.isEmpty()) true else permissionList.all { it.isGranted }
			}
			else -> false
		}
	}

	override fun onSlideShown(slidePage: SlidePage) {
		super.onSlideShown(slidePage)

		// init reads this stored position on the next start, so a restart reopens the page last
		// shown.
		val position = slidePages.indexOfFirstOrNull { it == slidePage }.unboxOrZero()
		val launchPoint = LaunchPoint.VegasOnboardingStart(position)
		appPreferences.setLaunchPoint(launchPoint)
	}

	override fun onBackNavigation() {
		val currentSlidePage = slidePages[currentPosition]

		// This branch never calls the base method. With a stored user it shows loading and sends
		// the AUTO punch-in update; with no user, only the analytics event is logged.
		if (currentSlidePage is SlidePage.VegasZenmeBexSlidePage) {
			val zenmeBex = PunchInType.AUTO
			val user = appPreferences.user
			if (user != null) {
				val request = UpdateUserRequest(userId = user.id, punchInType = zenmeBex)
				showLoading()
				viewModelScope.launch {
					updateUser(request, zenmeBex)
				}
			}
			analyticsEngine.logEvent(AnalyticsEvent.VEGAS_AUTO_NEXT_BTN_CLICKED)
		} else if (currentSlidePage is SlidePage.AutoClockInPermissionSlidePage) {
			analyticsEngine.logEvent(AnalyticsEvent.VEGAS_PERMISSIONS_NEXT_BTN_CLICKED)
			super.onBackNavigation()
		} else {
			super.onBackNavigation()
		}
	}

	/**
	 * Saves the chosen punch-in type on the user; the stored user, its alarms and the step to the
	 * next page follow from the response.
	 */
	private suspend fun updateUser(request: UpdateUserRequest, punchInType: PunchInType) {
		when (val result = userRepository.updateUser(request)) {
			is DataSourceResult.Success -> {
				hideLoading()
				// A payload that is not a BaseDataResponse wrapping an UpdateUserResponse reaches
				// onUpdateUserResponse as null instead of raising a cast error.
				val response = (result.data as? BaseDataResponse<*>)?.data as? UpdateUserResponse
				onUpdateUserResponse(this, response)
			}
			is DataSourceResult.Error -> handleError(result.dataSourceError)
		}
	}

	override fun onClockInStateChanged() {
		// Once Home replaces the saved onboarding page, init emits no page change on the next
		// start.
		appPreferences.setLaunchPoint(LaunchPoint.Home)
		navigateTo(ActionVegasOnboardingToHome(false))
	}

	override fun onStop() {
		super.onStop()
		// Refreshes the permission page's state after the base stop handling runs.
		emitCurrentCanAdvance()
	}
}

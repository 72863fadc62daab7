/*
 * Drives a punch-in onboarding flow in which the screens in onboardingScreens are walked in sorted
 * order and currentScreen marks the one shown. proceedToNextScreen needs a chosen punchInType. It
 * opens the permission fragment when the next screen is a permission screen; otherwise it logs an
 * analytics event, shows loading and sends an UpdateUserRequest in a coroutine. Screens report
 * themselves through onScreenDisplayed, which moves currentScreen and rebuilds the progress row
 * from the same ordering. Subclasses supply the analytics events, and a user refresh starts as
 * soon as the view model is built.
 */
package app.onboarding3

import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.analytics.AnalyticsCoordinator
import app.camera.ContextHolder
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import analytics.AnalyticsEvent
import app.core.PermissionRequester
import app.di.ActionGlobalOpenOnboardingPermissionFragment
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import com.solrolio.R
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import com.solrolio.enums.onboarding.OnboardingProgressItemState
import kotlinx.coroutines.launch
import java.util.TreeSet

abstract class PunchInOnboardingViewModel(
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
    val locationManager: LocationManager,
    val permissionChecker: PermissionRequester,
    val workingScheduleHelper: WorkingHoursChecker,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val workerHelper: WorkerChainManager,
    val serviceHelper: ContextHolder,
    val analyticsEngine: AnalyticsCoordinator,
) : BaseViewModel() {

    /**
     * Kept sorted by OnboardingScreen's own ordering, since a TreeSet without a comparator needs
     * Comparable elements. That order is the flow order used by higher() and by the < in
     * updateProgress; screens that compare equal are stored once.
     */
    val onboardingScreens = TreeSet<OnboardingScreen>()
    val stepCompletedEvents = SingleLiveEvent<Unit>()
    /**
     * The same object as stepCompletedEvents, under a second name.
     */
    val stepCompleted = stepCompletedEvents

    /**
     * Empty until a type is picked; proceedToNextScreen does nothing while it is null.
     */
    val punchInType = MutableLiveData<PunchInType>()
    val currentScreen = MutableLiveData<OnboardingScreen?>()
    
    /**
     * A read-only view of currentScreen; writes go through currentScreen.
     */
    val currentScreenLive: LiveData<OnboardingScreen?> = currentScreen
    /**
     * Starts as an empty list; updateProgress replaces it only while progress is shown, so hiding
     * the progress keeps the last list.
     */
    val progressItemsLive = MutableLiveData<List<Pair<OnboardingScreen, OnboardingProgressItemState>>>(emptyList())
    val progressItems: LiveData<List<Pair<OnboardingScreen, OnboardingProgressItemState>>> = progressItemsLive
    /**
     * Has no initial value, so it reads null until the first updateProgress.
     */
    val showProgressLive = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = showProgressLive
    val canProceedLive = MutableLiveData<Boolean>()
    val canProceed: LiveData<Boolean> = canProceedLive

    /**
     * Runs once per instance at construction and is cancelled with viewModelScope when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            RefreshUserStateCoroutine(this@PunchInOnboardingViewModel)()
        }
    }

    abstract fun onDataLoaded()
    abstract fun buildPunchInEvent(punchInType: PunchInType): AnalyticsEvent
    abstract fun buildClockInRequest(clockInType: PunchInType): AnalyticsEvent


    fun proceedToNextScreen() {

        val selectedType = punchInType.value ?: return  // ainda não selecionado

        val current = currentScreen.value
        // Next screen after the current one; null once all screens were shown.
        val nextScreen = if (current == null) {
            onboardingScreens.firstOrNull()
        } else {
            // higher returns the next strictly greater screen: with screens A, B, C and current B
            // it gives C, and with current C it gives null.
            onboardingScreens.higher(current)
        }
        // A null next screen is not a PermissionScreen, so the end of the flow takes the else
        // branch and saves the type.
        if (nextScreen is OnboardingScreen.PermissionScreen) {
            // currentScreen is not changed here; it moves when the shown screen calls
            // onScreenDisplayed.
            navigationCommands.postValue(
                NavigationCommand.UnsafeTo(
                    ActionGlobalOpenOnboardingPermissionFragment(
                        selectedType,
                        nextScreen
                    )
                )
            )
        } else {

            // Read again so this branch has a non-null type; it holds the same value as
            // selectedType.
            val type  = punchInType.value ?: return

            // ── Analytics ─────────────────────────────────────────────────
            analyticsEngine.logEvent(buildPunchInEvent(punchInType = type))

            // Without a stored user it returns after the analytics event is logged and before
            // loading is shown, so no request is sent.
            val user = appPreferences.user ?: return
            // ── Monta payload ─────────────────────────────────────────────
            val req = UpdateUserRequest(
                userId  = user.id,
                punchInType = type
            )

            // ── Executa chamada ───────────────────────────────────────────
            showLoading()

            // Nothing in this method hides loading again after the launch.
            viewModelScope.launch {
                UpdateUserCoroutine2(this@PunchInOnboardingViewModel, req)()
            }
        }
    }

    /**
     * A screen of the flow came up: it becomes the current one, which the next step starts from
     * and the progress row follows.
     */
    fun onScreenDisplayed(screen: OnboardingScreen) {
        // Set with value, not postValue, so it must run on the main thread, and updateProgress
        // below sees the new screen at once.
        currentScreen.value = screen
        updateProgress(screen)
    }

    /**
     * Progress shows only for a non-null screen that is not ClockInType, and only when the set
     * holds more than one screen.
     */
    fun updateProgress(current: OnboardingScreen?) {
        val screens = onboardingScreens
        val shouldShowProgress = current != null && current !is OnboardingScreen.ClockInType && screens.size > 1
        showProgressLive.value = shouldShowProgress

        // current != null is repeated so that current is smart-cast to non-null inside the map
        // lambda.
        if (shouldShowProgress && current != null) {
            // Mapping a TreeSet keeps ascending order: with A, B, C and current B the list is A
            // COMPLETED, B IN_PROGRESS, C UPCOMING.
            progressItemsLive.value = screens.map { screen ->
                val state = when {
                    // < uses the same ordering as the set, while == uses equals.
                    screen < current -> OnboardingProgressItemState.COMPLETED
                    screen == current -> OnboardingProgressItemState.IN_PROGRESS
                    else -> OnboardingProgressItemState.UPCOMING
                }
                screen to state
            }
        }
    }

}

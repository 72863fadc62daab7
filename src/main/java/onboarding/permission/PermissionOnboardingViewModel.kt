/*
 * Backs one permission onboarding screen. It reads the punch-in type and screen type from saved
 * navigation arguments, fills LiveData with that screen's title, texts, picture and button text,
 * and tracks whether the screen's permission or battery exemption is held. requestPermissions
 * hands the work to PermissionRequestCoroutine, which reads this model's checker, launcher and
 * arguments and writes back the continue event and refreshed state. onStop rechecks the state and
 * then emits the current screen as an event.
 */
package onboarding.permission

import android.Manifest
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.hasFineLocation
import app.onboarding3.BaseViewModel
import app.media.capture.BatteryOptimizationChecker
import app.permission.PermissionRequester
import app.core.IntentFactory
import activity.ActivityProvider
import com.solrolio.R
import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.entity.onboarding.OnboardingScreen.PermissionScreen
import com.solrolio.enums.PunchInType
import app.livedata.SingleLiveEvent
import onboarding.OnboardingPermissionFragmentArgs
import java.io.Serializable

/**
 * The collaborators are public because PermissionRequestCoroutine reads the permission checker and
 * activity launcher straight from this instance.
 */
class PermissionOnboardingViewModel(
    savedStateHandle: SavedStateHandle,
    val permissionChecker: PermissionRequester,
    val activityLauncher: ActivityProvider,
    val batteryOptimizationStateProvider: BatteryOptimizationChecker,
    val intentUtils: IntentFactory
) : BaseViewModel() {
    /**
     * Set once in the first init block and never reassigned; every later check and request
     * branches on its screenType.
     */
    val onboardingState: OnboardingPermissionFragmentArgs

    // Navigation arguments are read from the saved state
    init {
        // Each argument passes three checks: the key must exist, its type must be Parcelable or
        // Serializable (an enum counts, being Serializable), and the stored value must be
        // non-null. Any failure throws during construction, so no instance exists with only some
        // arguments read.
        if (!savedStateHandle.contains("punchInType")) {
            throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)
        ) {
            throw UnsupportedOperationException(PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val punchInType = savedStateHandle.get<PunchInType>("punchInType")
            ?: throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("screenType")) {
            throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PermissionScreen::class.java) &&
            !Serializable::class.java.isAssignableFrom(PermissionScreen::class.java)
        ) {
            throw UnsupportedOperationException(PermissionScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val screenType = savedStateHandle.get<PermissionScreen>("screenType")
            ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
        onboardingState = OnboardingPermissionFragmentArgs(punchInType, screenType)
    }

    val titleRes = MutableLiveData<Int?>()
    val permissionNameRes = MutableLiveData<Int>()
    val descriptionRes = MutableLiveData<Int>()
    /**
     * Plain copy of the last check, kept in step with both LiveData pairs by refreshState; after a
     * refresh it always equals permissionGrantedState and is the inverse of permissionDeniedState.
     */
    var permissionGranted: Boolean = false
    val permissionGrantedState = MutableLiveData<Boolean>()
    val permissionGrantedLive: LiveData<Boolean> = permissionGrantedState
    val permissionDeniedState = MutableLiveData<Boolean>()
    val permissionDeniedLive: LiveData<Boolean> = permissionDeniedState
    /**
     * Set to Unit by PermissionRequestCoroutine only when the permission is held after a request.
     */
    val continueEvents = SingleLiveEvent<Unit>()
    val continueEventsLive: SingleLiveEvent<Unit> = continueEvents
    val buttonTextRes = MutableLiveData<Int>()
    val pictureRes = MutableLiveData<Int>()
    val screenShownEvents = SingleLiveEvent<OnboardingScreen>()
    /**
     * Same object as screenShownEvents under a second name; in this code onStop is its only
     * writer.
     */
    val openSettingsEventsLive: SingleLiveEvent<OnboardingScreen> = screenShownEvents

    /**
     * Kotlin runs initializers in declaration order, so this block sees onboardingState and the
     * LiveData fields above already created; moving it above those declarations would touch fields
     * that are not yet initialized.
     */
    init {
        // Stays null for any punch-in type other than AUTO or MANUAL.
        titleRes.value = when (onboardingState.punchInType) {
            PunchInType.AUTO -> R.string.permission_onboarding_title_auto
            PunchInType.MANUAL -> R.string.permission_onboarding_title_manual
            else -> null
        }
        permissionNameRes.value = onboardingState.screenType.permissionNameRes
        descriptionRes.value = onboardingState.screenType.descriptionRes
        pictureRes.value = onboardingState.screenType.pictureRes
        buttonTextRes.value = onboardingState.screenType.buttonTextRes
        refreshState()
    }

    /**
     * Rechecks before emitting the screen, so observers of the event see the grant state as of
     * this stop.
     */
    override fun onStop() {
        refreshState()
        screenShownEvents.value = onboardingState.screenType
    }

    /** Asks for this screen's permission; the continue event follows when it is then granted. */
    fun requestPermissions() {
        // Launched in viewModelScope, so the request is tied to this ViewModel's lifetime; the
        // coroutine object reads and writes this instance's fields directly.
        viewModelScope.launch { PermissionRequestCoroutine(this@PermissionOnboardingViewModel).execute() }
    }

    /**
     * A query only; it changes no LiveData, and refreshState is what publishes its answer.
     */
    fun isPermissionGranted(): Boolean {
        return when (onboardingState.screenType) {
            is PermissionScreen.PreciseLocationAccess -> {
                permissionChecker.hasFineLocation()
            }

            is PermissionScreen.AllTimeLocationAccess -> {
                // Background location became a separate runtime permission in Android 10 (API 29),
                // so older devices count it as granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    true
                } else {
                    permissionChecker.hasPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }

            is PermissionScreen.PhysicalActivityAccess -> {
                // Activity recognition became a runtime permission in Android 10 (API 29), so
                // older devices count it as granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    true
                } else {
                    permissionChecker.hasPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
                }
            }

            is PermissionScreen.NoBatteryRestriction -> {
                // For this screen "granted" means the app is exempt from battery optimization, not
                // that it holds a manifest permission.
                batteryOptimizationStateProvider.isBatteryOptimizationDisabled()
            }
        }
    }
    /**
     * Called from init, onStop and after each request. Example: if the check returns false,
     * permissionGranted and permissionGrantedState become false and permissionDeniedState becomes
     * true.
     */
    fun refreshState() {
        permissionGranted = isPermissionGranted()
        permissionGrantedState.value = permissionGranted
        permissionDeniedState.value = !permissionGranted
    }
}

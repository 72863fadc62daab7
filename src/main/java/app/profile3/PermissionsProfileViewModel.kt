/*
 * Builds the permission switch rows for the profile settings screen and declares one-shot events
 * for permission requests and settings screens. loadPermissionItems runs on each onStop. It reads
 * every state through profileItemsBuilder, signals onPermissionStatusChanged and then posts the
 * rows to permissionItems. None of this class's methods fire the request, settings, reload or
 * dismiss events.
 */
package app.profile3

import android.os.Build
import app.clockin.ServiceDependencies
import app.core.PermissionRequester
import app.livedata.SingleLiveEvent
import app.media.capture.BatteryOptimizationChecker
import app.onboarding3.BaseViewModel
import app.ui.signalAsync
import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType

class PermissionsProfileViewModel(
    private val profileItemsBuilder: ServiceDependencies,
    val checker: PermissionRequester,
    private val batteryOptimizationStateProvider: BatteryOptimizationChecker
) : BaseViewModel() {
    /**
     * This is public and mutable, so callers can also set it, but within the class only
     * loadPermissionItems writes it.
     */
    val permissionItems: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()
    val onPermissionStatusChanged: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestNotificationPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestLocationPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestActivityRecognitionPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openBatteryOptimizationSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openLocationPermissionLevelSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestBackgroundLocationPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val openAppSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val reloadEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestForegroundLocationPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val requestBackgroundLocationPermissionFromSettingsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** The precise-location level is read from the same checker. */
    val locationPermissionHelper: PermissionRequester get() = checker

    fun onBackPress() = navigateBack()

    /**
     * Each onStop rebuilds the rows from the current permission states rather than keeping earlier
     * values.
     */
    override fun onStop() {
        loadPermissionItems()
    }

    fun loadPermissionItems() {
        // This local value comes from profileItemsBuilder and shadows the constructor's checker
        // property for the rest of the method.
        val checker = profileItemsBuilder.permissionChecker
        // Adding order fixes the row order: notification, location sharing, physical activity,
        // battery optimization, precise location, then allow always. This gives five rows below
        // API 33 and six from API 33 on.
        val items: List<ProfileRecyclerItem> = buildList {
            // The notification permission only exists from Android 13 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_NOTIFICATION, 2132018474, isChecked = checker.areNotificationsEnabled()))
            }
            add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_LOCATION_SHARING, 2132018471, isChecked = checker.isLocationGranted()))
            add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_PHYSICAL_ACTIVITY, 2132018472, isChecked = checker.isActivityRecognitionGranted()))
            // The battery state is read from profileItemsBuilder's provider, not from the
            // batteryOptimizationStateProvider passed to the constructor.
            add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_BATTERY_OPTIMIZATION, 2132018470, isChecked = profileItemsBuilder.batteryOptimizationStateProvider.isBatteryOptimizationDisabled()))
            add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_PRECISE_LOCATION, 2132018473, isChecked = checker.isLocationGranted()))
            add(ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(ProfileItemType.PERMISSIONS_ALLOW_ALWAYS, 2132018469, isChecked = checker.isBackgroundLocationGranted()))
        }
        // onPermissionStatusChanged is signalled before the new list is assigned.
        onPermissionStatusChanged.signalAsync()
        permissionItems.value = items
    }
}

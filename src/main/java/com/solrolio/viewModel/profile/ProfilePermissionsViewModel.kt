/*
 * Builds the permission switch rows for the profile screen from the live permission and
 * battery-optimization state, so each row's isActive reflects what is granted at build time.
 * loadItems delegates to buildPermissionItems, which is public so the rows can be rebuilt on
 * demand. Each rebuild fires refreshEvent and then replaces the list in permissionItems. Each
 * event field pairs a private SingleLiveEvent with a read-only LiveData view for the screen to
 * observe.
 */
package com.solrolio.viewModel.profile

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import app.ui.call
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType
import ga.PermissionsTracker
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.core.PermissionRequester

class ProfilePermissionsViewModel(
    private val repository: ServiceDependencies,
    private val permissionsHelper: PermissionRequester,
    private val permissionsTracker: PermissionsTracker
) : BaseViewModel() {

    /**
     * Backing list for the rows; observers get only the read-only permissionItems view, so only
     * this class can replace the list.
     */
    private val _permissionItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val permissionItems: LiveData<List<ProfileRecyclerItem>> get() = _permissionItems

    private val _refreshEvent = SingleLiveEvent<Unit?>()
    val refreshEvent: LiveData<Unit?> get() = _refreshEvent

    /**
     * One exposed event per permission row type, each observable on its own through its read-only
     * LiveData.
     */
    private val _notificationsEvent = SingleLiveEvent<Unit?>()
    val notificationsEvent: LiveData<Unit?> get() = _notificationsEvent

    private val _locationEvent = SingleLiveEvent<Unit?>()
    val locationEvent: LiveData<Unit?> get() = _locationEvent

    private val _activityEvent = SingleLiveEvent<Unit?>()
    val activityEvent: LiveData<Unit?> get() = _activityEvent

    private val _batteryEvent = SingleLiveEvent<Unit?>()
    val batteryEvent: LiveData<Unit?> get() = _batteryEvent

    private val _preciseLocationEvent = SingleLiveEvent<Unit?>()
    val preciseLocationEvent: LiveData<Unit?> get() = _preciseLocationEvent

    private val _allowAlwaysEvent = SingleLiveEvent<Unit?>()
    val allowAlwaysEvent: LiveData<Unit?> get() = _allowAlwaysEvent

    private val _extraEvent = SingleLiveEvent<Unit?>()
    val extraEvent: LiveData<Unit?> get() = _extraEvent

    private val _extraEventTwo = SingleLiveEvent<Unit?>()
    val extraEventTwo: LiveData<Unit?> get() = _extraEventTwo

    private val _extraEventThree = SingleLiveEvent<Unit?>()
    val extraEventThree: LiveData<Unit?> get() = _extraEventThree

    override fun loadItems() {
        buildPermissionItems()
    }

    /**
     * Rows come out in a fixed order: notifications (API 33 and up only), location sharing,
     * physical activity, battery, precise location, allow always. That gives 5 rows below API 33
     * and 6 from API 33 on.
     */
    fun buildPermissionItems() {
        // Running on permissionChecker lets the is…Granted calls below resolve against it without
        // a qualifier.
        val items = repository.permissionChecker.run {
            buildList {
                // The notification row is added only from Android 13 (TIRAMISU, API 33), where
                // posting notifications became a runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    add(
                        ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                            type = ProfileItemType.PERMISSIONS_NOTIFICATION,
                            titleResourceId = R.string.profile_permissions_push_notifications,
                            isActive = isNotificationPermissionGranted()
                        )
                    )
                }
                add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        type = ProfileItemType.PERMISSIONS_LOCATION_SHARING,
                        titleResourceId = R.string.profile_permissions_location_sharing,
                        isActive = isLocationPermissionGranted()
                    )
                )
                add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        type = ProfileItemType.PERMISSIONS_PHYSICAL_ACTIVITY,
                        titleResourceId = R.string.profile_permissions_physical_activity,
                        isActive = isActivityRecognitionGranted()
                    )
                )
                // This row reads batteryOptimizationChecker rather than permissionChecker and is
                // active when the checker reports that battery optimizations are ignored.
                add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        type = ProfileItemType.PERMISSIONS_BATTERY_OPTIMIZATION,
                        titleResourceId = R.string.profile_permissions_battery_optimizations,
                        isActive = repository.batteryOptimizationChecker.isIgnoringBatteryOptimizations()
                    )
                )
                // The precise-location row uses the same isLocationPermissionGranted check as the
                // location-sharing row, so both switches show the same state.
                add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        type = ProfileItemType.PERMISSIONS_PRECISE_LOCATION,
                        titleResourceId = R.string.profile_permissions_precise_location,
                        isActive = isLocationPermissionGranted()
                    )
                )
                // The allow-always row is active only when isBackgroundLocationGranted reports
                // true.
                add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        type = ProfileItemType.PERMISSIONS_ALLOW_ALWAYS,
                        titleResourceId = R.string.profile_permissions_allow_always,
                        isActive = isBackgroundLocationGranted()
                    )
                )
            }
        }
        // refreshEvent is fired before the new list is set on permissionItems.
        _refreshEvent.call()
        _permissionItems.setValue(items)
    }
}

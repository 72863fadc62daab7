/*
 * Backs the punch-in permission checklist. The constructor sets title and description strings for
 * the punch-in type from the navigation arguments, and every onStop calls loadPermissionItems to
 * rebuild the list. Each row pairs a title and description with a done state, read from the
 * permission checker, the battery or wifi provider, or the app preferences in the injected
 * dependencies. Auto punch-in lists every row, while manual and no-GPS get only location sharing,
 * precise location and the app update row. Rows appear in the order they are appended.
 */
package app.permission.checklist

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.clockin.ServiceDependencies
import app.ui.permissions.PermissionCheckListFragmentArgs
import app.ui.unboxOrZero
import com.solrolio.R
import com.solrolio.entity.recyclerView.permissions.PermissionCheckListItem
import com.solrolio.enums.PermissionCheckListItemType
import com.solrolio.enums.PunchInType

class PunchInPermissionChecklistViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileItemsBuilder: ServiceDependencies
) : BaseViewModel() {

    val punchInTypeHolder = PermissionCheckListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val titleRes = MutableLiveData<Int>()
    val descriptionRes = MutableLiveData<Int>()
    val items = MutableLiveData<List<PermissionCheckListItem>>()

    val openSettingsEvent = SingleLiveEvent<Unit>()
    val openAppSettingsEvent = SingleLiveEvent<Unit>()
    val requestPermissionEvent = SingleLiveEvent<Unit>()
    val grantedEvent = SingleLiveEvent<Unit>()
    val deniedEvent = SingleLiveEvent<Unit>()
    val rationaleEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * These are set with value, so the view model must be created on the main thread. No-GPS uses
     * the same string for both.
     */
    init {
        val screenType = punchInTypeHolder.punchInType
        titleRes.value = when (screenType) {
            PunchInType.AUTO -> R.string.auto_punch_in
            PunchInType.MANUAL -> R.string.manual_punch_in
            PunchInType.NO_GPS -> R.string.clock_in_out
        }
        descriptionRes.value = when (screenType) {
            PunchInType.AUTO -> R.string.auto_punch_in_description
            PunchInType.MANUAL -> R.string.manual_punch_in_description
            PunchInType.NO_GPS -> R.string.clock_in_out
        }
    }

    override fun onStop() {
        loadPermissionItems()
    }

    /**
     * Every state is read fresh on each call, and the whole list is replaced rather than single
     * rows being updated.
     */
    fun loadPermissionItems() {
        val builder = profileItemsBuilder
        val screenType = punchInTypeHolder.punchInType
        val permissionChecker = builder.permissionChecker
        val perms = mutableListOf<PermissionCheckListItem>()

        // This row appears only from API 33 (Tiramisu), where posting notifications became a
        // runtime permission, and only for auto punch-in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.notifications,
            R.string.notifications,
            permissionChecker.areNotificationsEnabled(),
            PermissionCheckListItemType.NOTIFICATIONS
        )

        // Shown for every punch-in type.
        perms += PermissionCheckListItem(
            R.string.location_sharing,
            R.string.location_sharing_description,
            permissionChecker.isLocationGranted(),
            PermissionCheckListItemType.LOCATION_SHARING
        )

        // For auto punch-in the list ends with nine rows on API 33 and above and eight below it.
        // Other types get three.
        if (screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.always_allow_location,
            R.string.always_allow_location_description,
            permissionChecker.isBackgroundLocationGranted(),
            PermissionCheckListItemType.ALWAYS_ALLOW_LOCATION
        )

        perms += PermissionCheckListItem(
            R.string.use_precise_location,
            R.string.use_precise_location_description,
            permissionChecker.isLocationGranted(),
            PermissionCheckListItemType.PRECISE_LOCATION
        )

        if (screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.physical_activity,
            R.string.physical_activity_description,
            permissionChecker.isActivityRecognitionGranted(),
            PermissionCheckListItemType.PHYSICAL_ACTIVITY
        )

        if (screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.battery_optimization,
            R.string.fix_potential_issues,
            builder.batteryOptimizationStateProvider.isBatteryOptimizationDisabled(),
            PermissionCheckListItemType.BATTERY_OPTIMIZATION
        )

        if (screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.wifi,
            R.string.wifi_description,
            builder.wifiStateProvider.isWifiEnabled(),
            PermissionCheckListItemType.WIFI
        )

        // OPEN_APP always shows as done because it is given a literal true.
        if (screenType == PunchInType.AUTO) perms += PermissionCheckListItem(
            R.string.open_app,
            R.string.open_app_description,
            true,
            PermissionCheckListItemType.OPEN_APP
        )

        // If getConfigs returns null, the safe call makes whatsNew null too.
        val whatsNew = builder.appPreferences.getConfigs()?.androidLatestVersionCode
        // Up to date unless the configs name a version code above 359
        val isAppUpdated = 359 >= whatsNew.unboxOrZero()

        // With a configured code of 400, 359 >= 400 is false, so this row shows as not done. It is
        // appended last for every punch-in type.
        perms += PermissionCheckListItem(
            R.string.about_version_update,
            R.string.what_s_new_whats_new_android,
            isAppUpdated,
            PermissionCheckListItemType.APP_UPDATE
        )

        // toList publishes a read-only copy, so the mutable builder list never reaches observers.
        // Setting value needs the main thread.
        items.value = perms.toList()
    }
}

package app.media.capture

import android.location.LocationManager
import app.core.PermissionRequester
import app.ui.isGpsEnabled
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType

/**
 * The permission checklist of automatic clock-in: one item per [ProjectPermissionType], in
 * declaration order, each with whether the device grants it right now.
 */
class PermissionListItemProvider(
    private val locationManager: LocationManager,
    private val permissionChecker: PermissionRequester,
    private val batteryOptimizationStateProvider: BatteryOptimizationChecker,
) {

    fun isPermissionGranted(type: ProjectPermissionType): Boolean = when (type) {
        ProjectPermissionType.LOCATION_SHARING -> isGpsEnabled(locationManager)
        ProjectPermissionType.PRECISE_LOCATION_ACCESS -> permissionChecker.isLocationGranted()
        ProjectPermissionType.ALL_TIME_LOCATION_ACCESS -> permissionChecker.isBackgroundLocationGranted()
        ProjectPermissionType.PHYSICAL_ACTIVITY -> permissionChecker.isActivityRecognitionGranted()
        ProjectPermissionType.BATTERY_OPTIMIZATION_PERMISSION ->
            batteryOptimizationStateProvider.isBatteryOptimizationDisabled()
    }

    /** Read again on each call, so a permission granted meanwhile shows as granted. */
    fun getPermissionListItems(): List<ProjectPermissionListItem> =
        ProjectPermissionType.entries.map { type ->
            ProjectPermissionListItem(type.ordinal + 1, type, isPermissionGranted(type))
        }

    /** The whole checklist, as automatic clock-in needs it. */
    fun getPermissionItems(): List<ProjectPermissionListItem> = getPermissionListItems()

    fun getAutoClockInPermissions(): List<ProjectPermissionListItem> = getPermissionListItems()

    /**
     * Only the given types, in declaration order, numbered as in the whole checklist (for example
     * [ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS] for manual clock-in).
     */
    fun getPermissionItemsByType(types: Collection<ProjectPermissionType>): List<ProjectPermissionListItem> =
        getPermissionListItems().filter { it.projectPermissionType in types }

    fun getPermissions(
        types: Collection<ProjectPermissionType> = ProjectPermissionType.entries
    ): List<ProjectPermissionListItem> = getPermissionItemsByType(types)
}

/*
 * Lists the permissions a project may need, each with a title string resource.
 */
package com.solrolio.enums.project

import com.solrolio.R

enum class ProjectPermissionType(val titleRes: Int) {
    LOCATION_SHARING(R.string.text_location_sharing_title),
    PRECISE_LOCATION_ACCESS(R.string.text_precise_location_access_title),
    ALL_TIME_LOCATION_ACCESS(R.string.text_all_time_access_title),
    PHYSICAL_ACTIVITY(R.string.text_physical_activity_title),
    BATTERY_OPTIMIZATION_PERMISSION(R.string.text_battery_optimization_title);

    companion object {
        @JvmField
        val SIMPLE_LOCATION_PERMISSIONS: Set<ProjectPermissionType> = setOf(
            LOCATION_SHARING,
            PRECISE_LOCATION_ACCESS
        )
    }
}

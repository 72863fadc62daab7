/*
 * Shares its first six names with PermissionType and adds WIFI, OPEN_APP and APP_UPDATE.
 */
package com.solrolio.enums

enum class PermissionCheckListItemType {
    LOCATION_SHARING,
    PRECISE_LOCATION,
    ALWAYS_ALLOW_LOCATION,
    PHYSICAL_ACTIVITY,
    BATTERY_OPTIMIZATION,
    NOTIFICATIONS,
    WIFI,
    OPEN_APP,
    APP_UPDATE
}

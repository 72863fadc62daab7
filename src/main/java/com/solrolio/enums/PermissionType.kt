/*
 * Six permission kinds, each also named in PermissionCheckListItemType; the constants carry no
 * data.
 */
package com.solrolio.enums

enum class PermissionType {
    LOCATION_SHARING,
    PRECISE_LOCATION,
    ALWAYS_ALLOW_LOCATION,
    PHYSICAL_ACTIVITY,
    BATTERY_OPTIMIZATION,
    NOTIFICATIONS
}

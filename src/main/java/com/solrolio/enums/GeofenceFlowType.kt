/*
 * Whether a geofence drives automatic clock in/out or a location reminder.
 */
package com.solrolio.enums

enum class GeofenceFlowType {
    AUTO_CLOCK_IN_OUT, LOCATION_REMINDER
}

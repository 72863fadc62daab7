/*
 * Maps each notification event to its serverKey string. Matching an incoming key to a constant has
 * to compare against serverKey, not the enum name, because the two differ: CLOCK_IN is
 * "clocked_in".
 */
package com.solrolio.enums

enum class NotificationFlowType(val serverKey: String) {
    // Server notification events
    EMPLOYEE_DETAILS("employee_card"),
    EMPLOYEE_LIST("employee_list"),
    AUTO_CLOCK_IN("auto_clock_in"),
    AUTO_CLOCK_OUT("auto_clock_out"),
    CLOCK_IN("clocked_in"),
    CLOCK_OUT("clocked_out"),
    /**
     * The MULTIPLY constants carry keys ending in "multiple", so only serverKey lines up with the
     * server's spelling.
     */
    CLOCK_IN_MULTIPLY("clocked_in_multiple"),
    CLOCK_OUT_MULTIPLY("clocked_out_multiple"),
    CLOCK_OUT_REMINDER("clock_out_reminder"),
    LOCATION_REMINDER("location_reminder"),
    LOCATION_REMINDER_OUT("location_reminder_out"),
    AUTO_CLOCK_OUT_ON_SERVER("auto_clock_out_on_server"),
    ROLE_CHANGE("role_change"),
    ASSIGNED_TO_PROJECT("assigned_to_project"),
    SILENT_SYNC_GEO_JSON("silent_sync_geo_json"),
    CLOCK_IN_METHOD_CHANGED("clock_in_method_changed")
}

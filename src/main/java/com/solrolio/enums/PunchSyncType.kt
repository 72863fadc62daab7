/*
 * Punch sync modes: instantly, or while clocked in online or offline. Serialization uses the
 * constant names.
 */
package com.solrolio.enums

import kotlinx.serialization.Serializable

@Serializable
enum class PunchSyncType {
    INSTANTLY, ONLINE_CLOCKED_IN, OFFLINE_CLOCKED_IN;
}

/*
 * Serializable request carrying notification ids as a Set, so duplicate ids collapse.
 */
package com.solrolio.entity.request.notification

import kotlinx.serialization.Serializable

@Serializable
data class ReadNotificationsRequest(
    val notificationIds: Set<String>
)

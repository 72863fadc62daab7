/*
 * Serializable payload naming, by a required projectId, the project for a location reminder.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class LocationReminderRequest(
    val projectId: String
)

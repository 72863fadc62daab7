/*
 * Serializable body carrying a device's type, ID and notification token, all required.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTokenRequest(
    val deviceType: String,
    val deviceId: String,
    val notificationToken: String
)

/*
 * Serializable login payload with credentials, app version and device details, including a
 * notification token.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    var appVersion: String,
    var deviceType: String,
    var deviceId: String,
    var notificationToken: String,
    var password: String,
    var phone: String
)

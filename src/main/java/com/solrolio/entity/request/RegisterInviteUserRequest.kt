/*
 * Serializable payload of user, company and device fields; only otp is optional, defaulting to
 * null.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterInviteUserRequest(
    var companyCode: String,
    var name: String,
    var otp: String? = null,
    var phone: String,
    var notificationToken: String,
    var deviceType: String,
    var deviceId: String,
)

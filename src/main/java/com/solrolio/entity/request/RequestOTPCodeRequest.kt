package com.solrolio.entity.request

import kotlinx.serialization.Serializable

/**
 * Request to send an OTP code to the specified [phone].
 */
@Serializable
data class RequestOTPCodeRequest(
    var phone: String,
    var forRegistration: Boolean = false,
    var forUpdateNumber: Boolean = false
)

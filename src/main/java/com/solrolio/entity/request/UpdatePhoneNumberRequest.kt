/*
 * Serializable request body pairing a password with the new phone number.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePhoneNumberRequest(
    val password: String,
    val phone: String
)

/*
 * Serializable request body that carries a single phone number string.
 */
package com.solrolio.entity.request.phoneNumber

import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneNumberRequest(
    val phoneNumber: String
)

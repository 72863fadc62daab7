/*
 * Serializable request body holding one email address, written under the JSON key "email".
 */
package com.solrolio.entity.request.email

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckEmailAddressRequest(
    @SerialName("email")
    val emailAddress: String
)

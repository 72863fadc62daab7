/*
 * Serializable pair of nullable clock-in and clock-out strings, read from and written to JSON keys
 * of the same names.
 */
package com.solrolio.entity.punch

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PunchDate(
    @SerialName("clockedInAt")
    val clockedInAt: String?,
    @SerialName("clockedOutAt")
    val clockedOutAt: String?,
)

/*
 * Serializable user reference: an id plus optional clock-in and clock-out types, both defaulting
 * to null.
 */
package com.solrolio.entity.request.clockInOut

import com.solrolio.enums.ClockInOutType
import kotlinx.serialization.Serializable

@Serializable
data class ClockInOutUser(
    val id: String,
    val clockInType: ClockInOutType? = null,
    val clockOutType: ClockInOutType? = null,
)

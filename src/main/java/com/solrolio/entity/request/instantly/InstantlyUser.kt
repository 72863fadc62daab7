/*
 * Serializable payload pairing a user id with a punch date and clock settings.
 */
package com.solrolio.entity.request.instantly

import com.solrolio.entity.punch.PunchDate
import com.solrolio.enums.ClockInOutType
import kotlinx.serialization.Serializable

/**
 * Missing flags default to false, missing clock types to null.
 */
@Serializable
data class InstantlyUser(
    val id: String,
    val punchDate: PunchDate,
    val isAuto :Boolean=false,
    val isAutoOut:Boolean=false,
    val clockInType : ClockInOutType?=null,
    val clockOutType : ClockInOutType?=null,
)

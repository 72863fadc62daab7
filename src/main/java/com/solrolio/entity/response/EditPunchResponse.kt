/*
 * Serializable response carrying the edited punch and any overlapping punches, each defaulting
 * when absent from the payload.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import kotlinx.serialization.Serializable

@Serializable
data class EditPunchResponse(
   val punch: Punch? = null,
   val overlappedPunches: List<PunchOverlap> = emptyList()
) : BaseResponse()

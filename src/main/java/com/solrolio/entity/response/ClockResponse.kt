/*
 * Serializable clock result extending BaseResponse. The punch list and note id may be null, and
 * overlappedPunches becomes an empty list when the input omits it.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import kotlinx.serialization.Serializable

@Serializable
data class ClockResponse(
    val punch: List<Punch>?,
    val noteId: String?,
    val overlappedPunches: List<PunchOverlap> = emptyList(),
) : BaseResponse()

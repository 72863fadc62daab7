/*
 * Serializable response listing the punches added in one call, with an optional note id.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstantlyAddPunchesResponse (
   @SerialName("punch")
   val punches: List<Punch>,
   val noteId: String?
) : BaseResponse()

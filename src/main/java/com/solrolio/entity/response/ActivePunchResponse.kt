/*
 * Deserialized response holding one nullable Punch, which is mapped from the serialized field
 * named punches.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivePunchResponse(
    @SerialName("punches")
    val punch: Punch?,
): BaseResponse()

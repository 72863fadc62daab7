/*
 * Serializable reply that carries punches, a nullable noteId and PunchOverlap entries, extending
 * BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Punches are read from the singular punch key, and either list decodes as empty when its key is
 * absent.
 */
@Serializable
data class ManuallyAddPunchesResponse(
    @SerialName("punch")
    val punches: List<Punch> = listOf(),
    val noteId: String?,
    val overlappedPunches: List<PunchOverlap> = listOf(),
) : BaseResponse()

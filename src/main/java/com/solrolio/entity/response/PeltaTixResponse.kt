package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.peltaTix.PeltaTix
import kotlinx.serialization.Serializable

/**
 * Decoded from "peltaTixSettings"; a missing or null list fails decoding.
 */
@Serializable
data class PeltaTixResponse(
    val peltaTixSettings: List<PeltaTix>
):BaseResponse()

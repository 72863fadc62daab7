/*
 * Adds a required fromCompanyCam CompanyCamDetails to BaseResponse, so decoding fails if that
 * field is absent.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamSyncResponse(
    val fromCompanyCam: CompanyCamDetails,
): BaseResponse()

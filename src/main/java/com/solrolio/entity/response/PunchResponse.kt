/*
 * Serializable response carrying one required punch.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import kotlinx.serialization.Serializable

@Serializable
data class PunchResponse(val punch: Punch) : BaseResponse()

/*
 * Decodes the JSON "enabledNoPunchReasons" list into timeOffReasonList; a missing or null list
 * fails decoding.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.timeOffReason.TimeOffReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeOffReasonsResponse(
    @SerialName("enabledNoPunchReasons")
    val timeOffReasonList: List<TimeOffReason>,
) : BaseResponse()

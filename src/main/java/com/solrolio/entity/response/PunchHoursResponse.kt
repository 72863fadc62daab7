/*
 * Serializable response that maps snake_case JSON hour and payment fields onto Long properties and
 * derives a total from them.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PunchHoursResponse(
    @SerialName("working_hours") val workingHours: Long,
    @SerialName("travel_duration") val travelTime: Long,
    @SerialName("unpaid_hours") val unpaidHours: Long,
    @SerialName("total_amount_paid") val totalAmountPaid: Long,
    @SerialName("scheduled_hours") val scheduledHours: Long
) : BaseResponse() {

    /**
     * Recomputed on every read and has no backing field, so it is not serialized; e.g. 8 working +
     * 2 travel − 1 unpaid gives 9.
     */
    val totalHours: Long get() = workingHours + travelTime - unpaidHours
}

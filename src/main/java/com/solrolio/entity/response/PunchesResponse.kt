/*
 * Serializable paged response that pairs punches with travel times and a float total.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BasePagingResponse
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.travelTime.TravelTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only punches is required: a missing travelTime decodes as an empty list, and a missing total key
 * decodes as 0.
 */
@Serializable
data class PunchesResponse(
    val punches: List<Punch>,
    val travelTime: List<TravelTime> = listOf(),
    @SerialName(value = "total")
    val totalPunchTimeInSeconds: Float = 0f
) : BasePagingResponse()

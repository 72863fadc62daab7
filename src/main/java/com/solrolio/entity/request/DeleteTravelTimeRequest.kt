/*
 * Serializable request holding a date string and a TravelTime list, serialized under the name
 * travelData.
 */
package com.solrolio.entity.request

import com.solrolio.entity.travelTime.TravelTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteTravelTimeRequest(
    var date: String,
    @SerialName("travelData")
    var travelTimeList: List<TravelTime>
)

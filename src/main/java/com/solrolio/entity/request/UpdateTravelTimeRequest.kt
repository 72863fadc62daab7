/*
 * Serializable request body pairing previous and current punch ids with a travel-time allocation
 * encoded by a custom serializer; all fields default to null.
 */
package com.solrolio.entity.request

import com.solrolio.enums.traveltime.TravelTimeAllocationType
import kotlinx.serialization.Serializable
import app.serializers.TravelTimeAllocationTypeSerializer

@Serializable
data class UpdateTravelTimeRequest(
    var prevPunchId: String? = null,
    var currPunchId: String? = null,
    @Serializable(with = TravelTimeAllocationTypeSerializer::class)
    var assignedTravelTime: TravelTimeAllocationType? = null
)

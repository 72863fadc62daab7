/*
 * Serializable response that adds optional punch and travel-time lists to the BaseResponse fields.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.travelTime.TravelTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key travelDuration fills travelTimes, and either list stays null when its key is
 * absent.
 */
@Serializable
data class PunchesByUserResponse(
    var punches: List<Punch>? = null,
    @SerialName(value = "travelDuration")
    var travelTimes: List<TravelTime>? = null
) : BaseResponse()

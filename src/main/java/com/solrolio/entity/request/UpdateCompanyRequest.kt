/*
 * Defines a serializable payload of company settings in which every field is optional, covering
 * name, pay period, working hours, breaks, travel time and notifications. The pay period start,
 * working hours and timezone are plain strings, and nothing here parses or checks them.
 */
package com.solrolio.entity.request

import com.solrolio.enums.PayPeriod
import com.solrolio.enums.PunchInType
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import kotlinx.serialization.Serializable
import app.serializers.TravelTimeAllocationTypeSerializer

/**
 * Every property defaults to null, so kotlinx.serialization can decode a JSON body that leaves out
 * any field; that field then reads as null. Only assignedTravelTime is read and written through
 * TravelTimeAllocationTypeSerializer.
 */
@Serializable
data class UpdateCompanyRequest(
    var name: String? = null,
    var email: String? = null,
    var payPeriod: PayPeriod? = null,
    var nextPayPeriodStart: String? = null,
    val timezone: String? = null,
    var isEarlyBirdModeEnabled: Boolean? = null,
    var isAfterHoursModeEnabled: Boolean? = null,
    var workingDays: List<Int>? = null,
    var workingHoursStart: String? = null,
    var workingHoursEnd: String? = null,
    var isRoundingEnabled: Boolean? = null,
    var isUnpaidBreaksEnabled: Boolean? = null,
    var unpaidBreakSeconds: Int? = null,
    var isTravelTimeEnabled: Boolean? = null,
    var isDiscountNotified: Boolean? = null,
    var industries: List<String>? = null,
    var clockInMethod: PunchInType? = null,
    @Serializable(with = TravelTimeAllocationTypeSerializer::class)
    var assignedTravelTime: TravelTimeAllocationType? = null,
    var isPushNotificationEnable: Boolean? = null,
)

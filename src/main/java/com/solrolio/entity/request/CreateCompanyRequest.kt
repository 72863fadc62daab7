/*
 * Holds the data for creating a company, serialized with kotlinx.serialization so that four
 * properties go out under snake_case keys and the rest keep their Kotlin names.
 */
package com.solrolio.entity.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceType and industries have defaults, so decoding fails when any other key is missing.
 */
@Serializable
data class CreateCompanyRequest(
    @SerialName("company_name")
    var companyName: String,
    val deviceType: String = "android",
    var notificationToken: String,
    @SerialName("one_time_password")
    var oneTimePassword: String,
    @SerialName("owner_name")
    var ownerName: String,
    var phone: String,
    @SerialName("time_zone_offset")
    var timeZoneOffset: String,
    var email: String,
    var deviceId: String,
    val industries: ArrayList<String> = ArrayList<String>(),
    val timezone: String,
    val isLasVegasFlow: Boolean,
    val appsflyerId: String
)

/*
 * Holds a user-update request body for kotlinx.serialization, in which every property is nullable
 * and defaults to null, so decoding succeeds when any key is absent from the input.
 */
package com.solrolio.entity.request

import com.solrolio.entity.permission.Permission
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties use different serialized keys: fullName maps to name, phoneNumber to phone, and
 * emergencyPhoneNumber to emergencyPhone. Encoding and decoding use those keys, not the Kotlin
 * names. Unlike the rest, phone is a val, so it cannot be reassigned after construction.
 */
@Serializable
data class UpdateUserRequest(
    var userId: String? = null,

    @SerialName("fullName")
    var name: String? = null,

    @SerialName("phoneNumber")
    val phone: String? = null,
    var role: UserRole? = null,
    var permissions: Permission? = null,
    var hourlyPrice: Int? = null,
    var emergencyName: String? = null,

    @SerialName("emergencyPhoneNumber")
    var emergencyPhone: String? = null,
    var workingDays: List<Int>? = null,
    var clockInTime: String? = null,
    var clockOutTime: String? = null,
    var isPolicyNotified: Boolean? = null,
    var isAutoClockInEnabled: Boolean? = null,
    var isPushNotificationsEnabled: Boolean? = null,
    var isLocationPermissionEnabled: Boolean? = null,
    var isPhysicalActivityEnabled: Boolean? = null,
    var isBatteryOptimizationEnabled: Boolean? = null,
    var isPreciseLocationEnabled: Boolean? = null,
    var isAlwaysAllowLocationEnabled: Boolean? = null,
    var punchInType: PunchInType? = null,
    var isForRetargeting: Boolean? = null,
    var hasUnlimitedTrial: Boolean? = null,
)

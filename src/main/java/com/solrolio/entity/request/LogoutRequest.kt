/*
 * Serializable logout payload naming the device, whose type defaults to android.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val deviceId: String,
    val deviceType: String = "android"
)

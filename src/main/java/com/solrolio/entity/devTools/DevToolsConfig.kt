/*
 * Holds two kotlinx-serializable Boolean flags, each defaulting to false when absent.
 */
package com.solrolio.entity.devTools

import kotlinx.serialization.Serializable

@Serializable
data class DevToolsConfig(
    var isPhysicalActivityNotificationEnabled: Boolean = false,
    var isNetworkStateNotificationEnabled: Boolean = false
)

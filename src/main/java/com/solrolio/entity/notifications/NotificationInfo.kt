/*
 * Holds optional identifiers and an actor photo URL attached to a notification, decoded with
 * kotlinx.serialization.
 */
package com.solrolio.entity.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when the input omits any key.
 */
@Serializable
data class NotificationInfo(
    @SerialName("projectId")
    val projectId: String? = null,
    @SerialName("eventActorId")
    val eventActorId: String? = null,
    @SerialName("userId")
    val userId: String? = null,
    @SerialName("punchId")
    val punchId: String? = null,
    @SerialName("actorPhotoUrl")
    val actorPhotoUrl: String? = null
)

/*
 * Holds one notification record for kotlinx.serialization, mapping the keys "_id", "company" and
 * "user" to id, companyId and userId, and routing type, category, icon and both dates through
 * custom serializers.
 */
package com.solrolio.entity.notifications

import app.serializers.DateSerializer
import app.serializers.NotificationCategorySerializer
import app.serializers.NotificationIconSerializer
import app.serializers.NotificationTypeSerializer
import com.solrolio.enums.notifications.NotificationCategory
import com.solrolio.enums.notifications.NotificationIcon
import com.solrolio.enums.notifications.NotificationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Only text, type, category, icon and info are nullable; none of the other properties has a
 * default, so input missing any of them fails to decode.
 */
@Serializable
data class Notification(
    @SerialName("_id") val id: String,
    @SerialName("company") val companyId: String,
    @SerialName("user") val userId: String,
    val text: String?,
    @Serializable(with = NotificationTypeSerializer::class) val type: NotificationType?,
    @Serializable(with = NotificationCategorySerializer::class) val category: NotificationCategory?,
    @Serializable(with = NotificationIconSerializer::class) val icon: NotificationIcon?,
    @Serializable(with = DateSerializer::class) val createdAt: Date,
    @Serializable(with = DateSerializer::class) val updatedAt: Date,
    val isRead: Boolean,
    val info: NotificationInfo?,
)

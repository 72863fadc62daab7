/*
 * Serializable response carrying a batch of notifications, a total count and an unread flag.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.notifications.Notification
import kotlinx.serialization.Serializable

/**
 * The total is its own field and is not computed from the list.
 */
@Serializable
data class NotificationResponse(
    val notifications: List<Notification>,
    val total: Int,
    val hasUnreadNotifications: Boolean
) : BaseResponse()

/*
 * Models rows of a notification list as a closed hierarchy of date headers and wrapped
 * notifications, each exposing an id and a date.
 */
package com.solrolio.entity.notifications

sealed class NotificationListItem {
    abstract val id: String
    abstract val date: java.util.Date

    sealed class Header : NotificationListItem() {
        data class Date(override val date: java.util.Date) : Header() {
            /**
             * Two headers built from equal dates get the same id.
             */
            override val id = date.toString()
        }

        data class Yesterday(override val date: java.util.Date) : Header() {
            override val id = date.toString()
        }
    }

    data class Notification(
        val notification: com.solrolio.entity.notifications.Notification,
        val notificationDate: NotificationDate
    ) : NotificationListItem() {
        /**
         * The id and date come from the wrapped notification.
         */
        override val id: String = notification.id
        override val date: java.util.Date = notification.createdAt
    }
}

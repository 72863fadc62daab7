/*
 * Serializable sealed hierarchy of notification destinations, where each case reports an optional
 * dataId.
 */
package com.solrolio.entity.notificationFlow

import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationFlow {

    /**
     * Null for UnknownFlow and EmployeesList; the details cases return their own id, which may
     * itself be null.
     */
    abstract val dataId: String?

    @Serializable
    object UnknownFlow: NotificationFlow() {
        override val dataId: String?
            get() = null
    }

    @Serializable
    data class EmployeeDetails(val id: String?): NotificationFlow() {
        override val dataId: String?
            get() = id
    }

    @Serializable
    object EmployeesList: NotificationFlow() {
        override val dataId: String?
            get() = null
    }

    @Serializable
    data class ProjectDetails(val id: String?): NotificationFlow() {
        override val dataId: String?
            get() = id
    }
}

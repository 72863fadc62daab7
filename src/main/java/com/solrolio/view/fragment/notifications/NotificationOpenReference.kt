package com.solrolio.view.fragment.notifications

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.notifications.NotificationListItem
import com.solrolio.enums.notifications.NotificationCategory
import com.solrolio.enums.notifications.NotificationType
import coroutines.CoroutineLauncher
import app.dispatch.DispatcherHolder
import app.navigation.actions2.HomeHostAddLambda
import app.navigation.actions2.HomeHostPermissionLambda
import app.navigation.actions2.HomeHostProjectLambda
import app.notifications.LoadPunchNotificationAction
import app.notifications.MarkNotificationReadJob
import app.notifications.NotificationsViewModel
import app.notifications.ShowMessageAction
import app.worklog.TimesheetExportAction

/**
 * Handles a tap on a notification item by opening a target chosen by category and type, then
 * marking the notification read. Position is used only by the mark-read job.
 */
class NotificationOpenReference(
    private val receiver: NotificationsViewModel,
) : (Int, NotificationListItem.Notification) -> Unit {

    override fun invoke(position: Int, notification: NotificationListItem.Notification) {
        when (notification.notification.category) {

            NotificationCategory.PUNCH -> {
                val punchId = notification.notification.info?.punchId
                // Here the user comes from the notification itself, while the DCR branch reads it
                // from info.
                val userId = notification.notification.userId

                // A punch id takes precedence over the type, so the type checks below apply only
                // when info carries no punch id.
                if (punchId != null) {
                    receiver.runWhenOnline(
                        LoadPunchNotificationAction(
                            vm = receiver,
                            userId = userId,
                            punchId = punchId
                        )
                    )
                } else if (notification.notification.type == NotificationType.ASSIGNED_TO_PROJECT) {
                    // A null info or project id leaves this type with no navigation.
                    notification.notification.info?.projectId?.let {
                        receiver.runWhenOnline(
                            TimesheetExportAction(
                                vm = receiver,
                                toProject = it,
                                1
                            )
                        )
                    }
                } else if (notification.notification.type == NotificationType.ROLE_CHANGE
                    || notification.notification.type == NotificationType.WORKING_SETTINGS_UPDATED
                    || notification.notification.type == NotificationType.CLOCK_IN_METHOD_CHANGED
                ) {
                    receiver.runWhenOnline(
                        HomeHostPermissionLambda(
                            2,
                            vm = receiver,
                            userId = userId
                        )
                    )
                } else if (notification.notification.type == NotificationType.ADD_PROJECT_REMINDER_3) {
                    receiver.runWhenOnline(
                        HomeHostProjectLambda(vm = receiver, 2)
                    )
                } else if (notification.notification.type == NotificationType.ADD_CREW_REMINDER) {
                    receiver.runWhenOnline(
                        HomeHostAddLambda(vm = receiver, 1)
                    )
                } else if (notification.notification.type == NotificationType.END_TRIAL_REMINDER
                    || notification.notification.type == NotificationType.TRIAL_OVER
                ) {
                    receiver.runWhenOnline(
                        ShowMessageAction(
                            vm = receiver,
                            0
                        )
                    )
                }
            }

            NotificationCategory.DCR -> {
                val currentUserId = notification.notification.info?.userId
                val punchId = notification.notification.info?.punchId
                val projectId = notification.notification.info?.projectId

                // Both ids must be non-null and non-empty, whereas the PUNCH branch only
                // null-checks the punch id. Otherwise this falls back to the project, and does
                // nothing if that is empty too.
                if (!currentUserId.isNullOrEmpty() && !punchId.isNullOrEmpty()) {
                    receiver.runWhenOnline(
                        LoadPunchNotificationAction(
                            vm = receiver,
                            userId = currentUserId,
                            punchId = punchId
                        )
                    )
                } else if (!projectId.isNullOrEmpty()) {
                    receiver.runWhenOnline(
                        TimesheetExportAction(
                            vm = receiver,
                            toProject = projectId,
                            1
                        )
                    )
                }
            }

            NotificationCategory.USER_PROFILE -> {
                // A null info or user id makes this category a no-op.
                notification.notification.info?.userId?.let {
                    receiver.runWhenOnline(
                        HomeHostPermissionLambda(
                            2,
                            vm = receiver,
                            userId = it
                        )
                    )
                }
            }

            NotificationCategory.PROJECT -> {
                notification.notification.info?.projectId?.let {
                    receiver.runWhenOnline(
                        TimesheetExportAction(
                            vm = receiver,
                            toProject = it,
                            1
                        )
                    )
                }
            }
        }

        // Runs after the category dispatch whatever branch was taken, including when no branch
        // matched or an id was missing. Already-read notifications launch nothing.
        if (!notification.notification.isRead) {
            CoroutineLauncher.launch(
                scope = receiver.viewModelScope,
                context = DispatcherHolder.main,
                null,
                jobBody = MarkNotificationReadJob(
                    vm = receiver,
                    notification = notification,
                    position = position,
                    null
                ),
                2
            )
        }
    }
}

/*
 * Routes a tapped notification to a follow-up action, chosen by its category and, in the personal
 * category, by its type. Each chosen action goes to receiver.runWhenOnline in one of two forms: an
 * action object built up front, or a block that builds and invokes a host lambda when it runs. A
 * category or type with no matching case starts no action. Every notification still reaches the
 * read-marking step at the end, and the list position is used only there.
 */
package com.solrolio.view.fragment.notifications

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.notifications.NotificationListItem
import com.solrolio.enums.notifications.NotificationCategory
import com.solrolio.enums.notifications.NotificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.actions2.HomeHostAddLambda
import app.navigation.actions2.HomeHostPermissionLambda
import app.navigation.actions2.HomeHostProjectLambda
import app.notifications.LoadPunchNotificationAction
import app.notifications.MarkNotificationReadJob
import app.notifications.NotificationsViewModel
import app.notifications.ShowMessageAction
import app.worklog.TimesheetExportAction

class NotificationOpenReference(
    private val receiver: NotificationsViewModel,
) : (Int, NotificationListItem.Notification) -> Unit {

    override fun invoke(position: Int, notification: NotificationListItem.Notification) {
        when (notification.notification.category) {

            NotificationCategory.YOU -> {
                // In this category the punch link is checked before any type: a non-null punchId,
                // even an empty one, goes to the punch loader. The user id here comes from the
                // notification itself, not from info.
                val punchId = notification.notification.info?.punchId
                val userId = notification.notification.userId

                if (punchId != null) {
                    receiver.runWhenOnline(
                        LoadPunchNotificationAction(
                            receiver,
                            userId,
                            punchId
                        )
                    )
                } else if (notification.notification.type == NotificationType.ASSIGNED_TO_PROJECT) {
                    // A missing project id leaves this type with no action.
                    notification.notification.info?.projectId?.let {
                        receiver.runWhenOnline(
                            TimesheetExportAction(
                                receiver,
                                it,
                                1
                            )
                        )
                    }
                } else if (notification.notification.type == NotificationType.ROLE_CHANGE
                    || notification.notification.type == NotificationType.WORKING_SETTINGS_UPDATED
                    || notification.notification.type == NotificationType.CLOCK_IN_METHOD_CHANGED
                ) {
                    // These three types share one path, and the lambda is built inside the block,
                    // so it is created only when runWhenOnline runs the block.
                    receiver.runWhenOnline {
                        HomeHostPermissionLambda(
                            2,
                            receiver,
                            userId
                        )()
                    }
                } else if (notification.notification.type == NotificationType.ADD_PROJECT_REMINDER_3) {
                    receiver.runWhenOnline {
                        HomeHostProjectLambda(receiver, 2)()
                    }
                } else if (notification.notification.type == NotificationType.ADD_CREW_REMINDER) {
                    receiver.runWhenOnline {
                        HomeHostAddLambda(receiver, 1)()
                    }
                } else if (notification.notification.type == NotificationType.END_TRIAL_REMINDER
                    || notification.notification.type == NotificationType.TRIAL_OVER
                ) {
                    receiver.runWhenOnline(
                        ShowMessageAction(
                            receiver,
                            0
                        )
                    )
                }
            }

            NotificationCategory.TIMESHEET -> {
                // Here both ids come from info, and null and empty strings are treated alike. For
                // example, with userId "u1" and punchId "" the punch path is skipped and projectId
                // is tried instead.
                val currentUserId = notification.notification.info?.userId
                val punchId = notification.notification.info?.punchId
                val projectId = notification.notification.info?.projectId

                if (!currentUserId.isNullOrEmpty() && !punchId.isNullOrEmpty()) {
                    receiver.runWhenOnline(
                        LoadPunchNotificationAction(
                            receiver,
                            currentUserId,
                            punchId
                        )
                    )
                } else if (!projectId.isNullOrEmpty()) {
                    receiver.runWhenOnline(
                        TimesheetExportAction(
                            receiver,
                            projectId,
                            1
                        )
                    )
                }
            }

            NotificationCategory.TEAM -> {
                // Only a null userId is skipped here, so an empty string still opens the
                // permission host, unlike the TIMESHEET check.
                notification.notification.info?.userId?.let {
                    receiver.runWhenOnline {
                        HomeHostPermissionLambda(
                            2,
                            receiver,
                            it
                        )()
                    }
                }
            }

            NotificationCategory.PROJECTS -> {
                notification.notification.info?.projectId?.let {
                    receiver.runWhenOnline(
                        TimesheetExportAction(
                            receiver,
                            it,
                            1
                        )
                    )
                }
            }

            // A missing category starts no action, but the read-marking below still runs.
            null -> {}
        }

        // This runs after every branch, whatever was chosen, and items already read skip it. The
        // coroutine is launched in viewModelScope on the main dispatcher, so it is cancelled when
        // the view model is cleared.
        if (!notification.notification.isRead) {
            receiver.viewModelScope.launch(Dispatchers.Main) {
                MarkNotificationReadJob(receiver, notification, position).run()
            }
        }
    }
}

/*
 * Posts a plain notification from the reminder title and message string resources once per
 * construction, and exposes intentEvents as an Intent stream for observers.
 */
package app.notification

import android.content.Intent

import com.solrolio.R

import app.camera.NotificationHelper
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel

class ReminderViewModel(
    private val intentUtils: IntentFactory,
    notificationHelper: NotificationHelper
) : EventViewModel() {
    val intentEvents = SingleLiveEvent<Intent>()

    init {
        val context = notificationHelper.context
        val title = context.getString(R.string.reminderNotificationTitle)
        val messageResId = R.string.reminderNotificationMessage
        val message = context.getString(messageResId)
        // The fixed 2002 differs from DeadlineViewModel's 2001, and because this runs in init,
        // every new instance posts it again.
        notificationHelper.showPlainNotification(title, message, 2002, true)
    }
}

/*
 * Posts a plain notification built from the notification title and message string resources as
 * soon as the view model is constructed, and exposes intentEvents as an Intent stream for
 * observers.
 */
package app.notification

import android.content.Intent

import com.solrolio.R

import app.camera.NotificationHelper
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel

class DeadlineViewModel(
    private val intentUtils: IntentFactory,
    notificationHelper: NotificationHelper
) : EventViewModel() {

    val intentEvents = SingleLiveEvent<Intent>()

    init {
        val context = notificationHelper.context
        val title = context.getString(R.string.notificationTitle)
        val messageResId = R.string.notificationMessage
        val message = context.getString(messageResId)
        // The fixed 2001 differs from ReminderViewModel's 2002, and because this runs in init,
        // each new instance posts it again.
        notificationHelper.showPlainNotification(title, message, 2001, true)
    }
}

/*
 * Builds the broadcast PendingIntent for PhysicalActivityRecognitionBroadcastReceiver from the
 * manager's context, using request code 7001.
 */
package activity.tracking

import android.app.PendingIntent
import android.content.Intent
import com.solrolio.receiver.physicalActivity.PhysicalActivityRecognitionBroadcastReceiver

class PhysicalActivityRecognitionIntentFactory(@JvmField val manager: PhysicalActivityManager): () -> PendingIntent {
    /**
     * FLAG_MUTABLE lets the sender fill in extras; FLAG_UPDATE_CURRENT reuses any matching
     * PendingIntent and replaces its extras.
     */
    override fun invoke(): PendingIntent = PendingIntent.getBroadcast(
        manager.context,
        7001,
        Intent(manager.context, PhysicalActivityRecognitionBroadcastReceiver::class.java),
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

package app.receiver

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import logging.Logger

/**
 * Registered at boot for ACTION_POWER_SAVE_MODE_CHANGED: logs when battery saver turns on or off,
 * since it throttles location updates and alarms. Nothing is injected.
 */
class ComponentReceiver : ComponentReceiverBase() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        Logger.info("🔋Power save mode changed. Power save mode on: ${powerManager?.isPowerSaveMode}")
    }
}

package app.receiver

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.alarm.DozeModeScheduler
import app.ui.isDeviceIdle
import javax.inject.Inject
import logging.Logger

/**
 * Registered at boot for ACTION_DEVICE_IDLE_MODE_CHANGED: when the device goes into doze, the
 * doze-mode check is armed (DozeModeScheduler acts only in working hours with auto clock-in on),
 * so geofence checks keep running while the device sleeps.
 */
class DeviceIdleModeChangedBroadcastReceiver : ScheduleReceiverBase() {

    @Inject
    lateinit var dozeModeCheckAlarmHelper: DozeModeScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED) return
        val idle = context.isDeviceIdle
        Logger.info("💤Device idle mode changed. Idle: $idle")
        if (idle == true) {
            dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
        }
    }
}

package geofence

import android.app.PendingIntent
import android.content.Intent
import app.di.AppContext
import com.google.android.gms.location.GeofencingClient
import com.solrolio.receiver.SystemGeofenceEventBroadcastReceiver
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * The app's system geofences: they are registered through [geofencingClient] with one broadcast
 * [pendingIntent] to SystemGeofenceEventBroadcastReceiver, which turns each ENTER, EXIT or DWELL
 * into a SystemGeofenceEventWorker.
 */
class SystemGeofenceManager(
    val appContext: AppContext,
    val geofencingClient: GeofencingClient
) {

    /**
     * Made once: adding and removing geofences must use the same PendingIntent. FLAG_MUTABLE lets
     * Play services add the geofencing event to the delivered intent.
     */
    val pendingIntent: Lazy<PendingIntent?> = lazy {
        PendingIntent.getBroadcast(
            appContext,
            7003,
            Intent(appContext, SystemGeofenceEventBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /** Removes every geofence registered with [pendingIntent]; throws when Play services fails. */
    suspend fun clearGeofences() {
        val intent = pendingIntent.value ?: return
        geofencingClient.removeGeofences(intent).await()
        Logger.instance.info("📻GeofenceManager Cleared all system geofences.")
    }
}

/*
 * Serves as a geofence task's success listener and logs the count and request ids of its list.
 */
package geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.OnSuccessListener
import logging.Logger

/** Logs which system geofences Play services has registered. */
class GeofenceSuccessHandler(private val geofences: List<Geofence>) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        // Two fences with ids a and b log "Added 2 system geofences: a, b".
        Logger.instance.info("📻GeofenceManager Added ${geofences.size} system geofences: ${geofences.joinToString { it.requestId }}")
    }
}

/*
 * Keeps geo-JSON data synced on a repeating alarm: each "action.geo.json.sync" broadcast queues
 * the sync worker and schedules the next alarm.
 */
package com.solrolio.receiver

import app.alarm.GeoJsonSyncScheduler
import android.content.Context
import android.content.Intent
import com.solrolio.worker.GeoJsonSyncWorker
import app.camera.WorkerChainManager
import javax.inject.Inject
import app.receiver.GeoJsonSyncReceiverBase

class GeoJsonSyncBroadcastReceiver : GeoJsonSyncReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var geoJsonSyncAlarmHelper: GeoJsonSyncScheduler

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "action.geo.json.sync" ->  {
                workerHelper.enqueueWorker(GeoJsonSyncWorker::class.java)
                // The next alarm is set right after queuing, so it does not wait on this sync's
                // result.
                GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
            }
        }
    }
}

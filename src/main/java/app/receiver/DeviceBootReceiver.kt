/*
 * Reacts to a location-provider change by logging GPS availability, then enqueuing one
 * UpdateUserWorker run under the shared update-user unique name, with the location-refresh flag
 * set in its input.
 */
package app.receiver

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.camera.WorkerChainManager
import app.ui.isGpsEnabled
import com.solrolio.worker.UpdateUserWorker
import javax.inject.Inject
import timber.log.Timber

/**
 * Registered at boot for PROVIDERS_CHANGED_ACTION: when the user turns location (GPS) on or off,
 * UpdateUserWorker sends the new device state to the server.
 */
class DeviceBootReceiver : DeviceBootReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var locationManager: LocationManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        Timber.d("Location providers changed. GPS available: ${isGpsEnabled(locationManager)}")
        val request = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
            .setInputData(Data.Builder().putBoolean("key.refresh.location.related.state", true).build())
            .addTag("update.user.worker.tag")
            .build()
        // With KEEP, a job already enqueued or running under this name wins and this request is
        // dropped; AlarmReceiver uses the same name without the flag, so a pending job from it can
        // take the place of this one.
        workerHelper.workManager.enqueueUniqueWork("update.user.worker.tag", ExistingWorkPolicy.KEEP, request)
    }
}

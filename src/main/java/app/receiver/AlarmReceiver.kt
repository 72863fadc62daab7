package app.receiver

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.camera.WorkerChainManager
import app.media.capture.BatteryOptimizationChecker
import com.solrolio.worker.UpdateUserWorker
import javax.inject.Inject
import timber.log.Timber

/**
 * Registered at boot for "android.os.action.POWER_SAVE_WHITELIST_CHANGED": when the app is added
 * to or removed from the battery-optimisation whitelist, UpdateUserWorker sends whether it can run
 * in the background.
 */
class AlarmReceiver : AlarmReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var batteryOptimizationStateProvider: BatteryOptimizationChecker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != "android.os.action.POWER_SAVE_WHITELIST_CHANGED") return
        Timber.d("Battery optimisation whitelist changed. Optimisation disabled: ${batteryOptimizationStateProvider.isBatteryOptimizationDisabled()}")
        val request = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
            .addTag("update.user.worker.tag")
            .build()
        workerHelper.workManager.enqueueUniqueWork("update.user.worker.tag", ExistingWorkPolicy.KEEP, request)
    }
}

/*
 * Refreshes app configs on an alarm while a user is logged in: each "action.fetch.app.config"
 * broadcast queues the config fetch worker through the unique-work path and then arms the next
 * fetch alarm.
 */
package com.solrolio.receiver

import app.alarm.FetchAppConfigAlarmScheduler
import android.content.Context
import android.content.Intent
import com.solrolio.worker.FetchAppConfigsWorker
import app.camera.WorkerChainManager
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.receiver.FetchAppConfigReceiverBase
import timber.log.Timber

class FetchAppConfigBroadcastReceiver : FetchAppConfigReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "action.fetch.app.config" -> if (appPreferences.isUserLogged()) {
                Timber.d("⚙\uFE0FFetchConfigBroadcastReceiver. Launch FetchAppConfigsWorker.")
                workerHelper.enqueueUniqueWorker(
                    FetchAppConfigsWorker::class.java
                )
                fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
            }
        }
    }
}

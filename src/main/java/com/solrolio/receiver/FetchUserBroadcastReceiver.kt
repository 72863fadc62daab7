package com.solrolio.receiver

import android.content.Context
import android.content.Intent
import app.alarm.FetchUserAlarmScheduler
import app.camera.WorkerChainManager
import app.preferences.flow.AppPreferences
import app.receiver.FetchUserReceiverBase
import com.solrolio.worker.FetchUserWorker
import javax.inject.Inject
import timber.log.Timber

/**
 * Fires on the "action.fetch.user" alarm that FetchUserAlarmScheduler arms before the work day:
 * refreshes the user through FetchUserWorker, which re-arms every alarm with the fresh user.
 */
class FetchUserBroadcastReceiver : FetchUserReceiverBase() {

    @Inject
    lateinit var workerHelper: WorkerChainManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var fetchUserAlarmHelper: FetchUserAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "action.fetch.user" -> if (appPreferences.isUserLogged()) {
                Timber.d("👤FetchUserBroadcastReceiver. Launch FetchUserWorker.")
                workerHelper.enqueueUniqueWorker(FetchUserWorker::class.java)
                // Armed again here too, so a fetch that fails still leaves tomorrow's alarm.
                fetchUserAlarmHelper.scheduleFetchUserAlarm()
            }
        }
    }
}

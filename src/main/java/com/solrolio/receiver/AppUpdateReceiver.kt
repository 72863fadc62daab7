/*
 * Reacts to the app's own package being replaced by removing two stored fetch timestamps from
 * preferences; every other broadcast action is left to the base receiver.
 */
package com.solrolio.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.edit
import javax.inject.Inject
import app.preferences.flow.AppPreferences
import app.receiver.AppUpdateReceiverBase

class AppUpdateReceiver : AppUpdateReceiverBase() {

    @Inject lateinit var appPreferences: AppPreferences

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Log.d("AppUpdateReceiver", "App update detected.")

            clearAllDataTimestamps()
        }
    }

    private fun clearAllDataTimestamps() {
        // Both removals share one edit block, so they are committed together.
        appPreferences.preferences.edit {
            remove("last.full.fetch.utc.iso")
            remove("preferences.last.delta.fetch.timestamp.utc")
        }
    }
}

/*
 * Reacts to every broadcast it receives by asking NetworkStateMonitor, through runAsync, to
 * collect the current network state and speed, so the work runs outside onReceive's direct call.
 */
package com.solrolio.receiver

import app.media.capture.NetworkStateMonitor
import app.receiver.NetworkStateReceiverBase
import app.ui.runAsync
import com.solrolio.enums.NetworkState
import android.content.Context
import android.content.Intent
import javax.inject.Inject

class NetworkStateBroadcastReceiver : NetworkStateReceiverBase() {

    @Inject
    lateinit var networkStateProvider: NetworkStateMonitor

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        runAsync {
            val (networkState: NetworkState, speed: Long) = networkStateProvider.collectSpeed()
        }
    }
}

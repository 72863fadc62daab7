/*
 * Listens for unauthorized signals and stops tracking only while the app is in the background. It
 * does this by logging the event and broadcasting a stop-tracking intent to
 * StopTrackingBroadcastReceiver. Collecting a SharedFlow does not finish on its own, so
 * watchUnauthorized suspends until its coroutine is cancelled or the collector throws. Any
 * throwable is printed and swallowed.
 */
package app.tracking.lifecycle

import android.content.Intent
import com.solrolio.entity.appState.AppState
import com.solrolio.receiver.StopTrackingBroadcastReceiver
import com.solrolio.service.LocationService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger

class UnauthorizedWatchRunner(
    private val flow : SharedFlow<Unit>,
    private val service: LocationService
) {

    suspend fun watchUnauthorized() {
        try {
            flow.collect(UnauthorizedStopCollector(service))
        } catch (t : Throwable) {
            t.printStackTrace()
        }
    }

    class UnauthorizedStopCollector(
        private val service: LocationService
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // Signals arriving while the app is not in BACKGROUND are ignored, and tracking
            // continues.
            if (service.appStateProvider.appState == AppState.BACKGROUND) {
                Logger.instance.log(
                    "‼️\uD83D\uDEF8LocationService\uD83D\uDEF8 UNAUTHORIZED DETECTED – stop tracking"
                )
                // Ask the stop-tracking receiver to end tracking
                val intent = Intent(service, StopTrackingBroadcastReceiver::class.java)
                // The intent names its receiver class explicitly and also carries this action
                // string.
                intent.action = "action.stop.tracking"
                service.sendBroadcast(intent)
            }
        }
    }

}

/*
 * Turns the platform MeasurementManager's callback-based calls into suspending functions. The
 * working calls suspend with suspendCancellableCoroutine and pass the manager a DirectExecutor and
 * a CallbackAdapter that wraps the continuation, so the caller resumes when the manager's callback
 * fires. The web source, web trigger and deletion calls never touch the manager: each one calls
 * fail() on a separate object inside its suspension block.
 */
package app.measurement

import app.callback.CallbackAdapter
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

internal sealed class MeasurementApi {

    private class MeasurementManagerApi(context: Context) : MeasurementApi() {

        /**
         * getSystemService returns null when the service is unavailable, and the non-null
         * declaration then makes construction throw.
         */
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        /**
         * Forwards inputEvent unchanged, null included, and suspends until the adapter resumes
         * cont.
         */
        suspend fun registerSource(registrationUri: Uri, inputEvent: InputEvent?) {
            return suspendCancellableCoroutine { cont ->
                manager.registerSource(
                    registrationUri,
                    inputEvent,
                    DirectExecutor(),
                    CallbackAdapter(cont)
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            return suspendCancellableCoroutine { cont ->
                manager.registerTrigger(trigger, DirectExecutor(), CallbackAdapter(cont))
            }
        }

        suspend fun registerWebSources(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                UnsupportedWebSourceRegistration.fail()
                // Not reached: the call above does not return.
                throw NullPointerException()
            }
        }

        suspend fun registerWebTriggers(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                UnsupportedWebTriggerRegistration.fail()
                // Not reached: the call above does not return.
                throw NullPointerException()
            }
        }

        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                LocationContinuation.fail()
                // Not reached: the call above does not return.
                throw NullPointerException()
            }
        }

        /**
         * The Int status the manager hands to the callback becomes this function's return value.
         */
        suspend fun getApiStatus(): Int {
            return suspendCancellableCoroutine { cont ->
                manager.getMeasurementApiStatus(DirectExecutor(), CallbackAdapter(cont))
            }
        }
    }
}

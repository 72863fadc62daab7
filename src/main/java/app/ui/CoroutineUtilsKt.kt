/*
 * Cancels a coroutine Job only while it is still active; a CancellationException thrown by the
 * cancel call is logged, not rethrown.
 */
package app.ui

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

const val DEFAULT_VALUE = 0

fun cancelJob(job: Job?) {
    if (job != null && job.isActive) {
        try {
            job.cancel(null)
        } catch (e: CancellationException) {
            Log.e("JOB CANCEL", "Something went wrong with coroutine Job cancellation.", e)
        }
    }
}

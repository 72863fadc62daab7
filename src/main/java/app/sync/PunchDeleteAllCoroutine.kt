/*
 * Deletes every punch from the local store through the worker's punch repository and reports the
 * outcome as a Boolean, logging either success or the data-source error message.
 */
package app.sync

import android.util.Log

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.worker.PunchSyncWorker

import timber.log.Timber

import app.sync2.ClearCacheLambda

class PunchDeleteAllCoroutine(private val worker: PunchSyncWorker) {
    suspend fun run(): Boolean = with(worker) {
        // ClearCacheLambda runs inside localQuery, and the returned DataSourceResult becomes the
        // receiver of run, so dataSourceError is read directly in the Error branch.
        punchRepository.localQuery { ClearCacheLambda(punchRepository)() }.run {
            // This return exits run() itself, so callers get true only on Success and false on
            // Error.
            return when (this) {
                is DataSourceResult.Success -> {
                    Log.d("PunchSyncWorker", "Successfully deleted ALL punches from local DB")
                    true
                }
                is DataSourceResult.Error -> {
                    Timber.e("Deleting all punches from local DB failed! Message: ${dataSourceError.message}")
                    false
                }
            }
        }
    }
}

/*
 * Runs as a WorkManager background job that sends locally queued punch requests to the server and
 * then rebuilds the local punch data. doWork drives the run: it checks connectivity, reads both
 * local queues, and sends clock-outs, then instant punches, then clock-ins. It then clears the
 * local sync tables and writes back only the requests whose send failed in transit. It also
 * refetches projects and active punches. The two unsent lists are shared state, filled during
 * sending and drained after clearing.
 */
package com.solrolio.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appState.AppState
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest
import com.solrolio.enums.ErrorType
import com.solrolio.enums.PunchSyncType
import app.core.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging.Logger
import app.media.capture.AppStateTracker
import app.media.capture.NetworkStateMonitor
import app.sync2.actionFetchLambda
import app.sync2.activePunchesLambda
import app.sync2.ClearLocalSyncAction
import app.sync2.ClearCacheLambda
import app.sync2.CurrentUserLambda
import app.sync2.FlushQueueLambda
import app.sync2.InstantAddPunchLambda
import app.sync2.ProjectRepository
import app.sync2.PunchRepository

class PunchSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val punchRepository: PunchRepository,
    private val projectRepository: ProjectRepository,
    private val networkStateProvider: NetworkStateMonitor,
    private val safeJson: Json,
    private val appStateProvider: AppStateTracker,
    private val eventBus: EventBus,
) : CoroutineWorker(context, workerParams) {

    /**
     * Read from the worker's input data and used only in the start log; "Unknown" when the caller
     * set no value under this key.
     */
    private val launchSource: String = inputData.getString("worker.launch.source") ?: "Unknown"
    /**
     * Empty until dumpDatabase fills it; the final log prints both dumps, so an early return
     * leaves them unprinted.
     */
    private var beforeSyncDump: String = ""
    private var afterSyncDump: String = ""
    /**
     * Filled by the clock-in and clock-out loops with requests whose send failed in transit, then
     * written back to the local queue after the sync tables are cleared.
     */
    private val unsentClockRequests = mutableListOf<ClockInOutRequest>()
    private val unsentInstantRequests = mutableListOf<InstantlyAddPunchRequest>()

    /** A send that failed on the server's or the network's side, not by the server's refusal. */
    private fun DataSourceResult<*>.failedInTransit() = this is DataSourceResult.Error &&
        dataSourceError.errorType in listOf(ErrorType.SERVER_ERROR, ErrorType.REQUEST_TIME_OUT,
            ErrorType.NETWORK_TIMEOUT, ErrorType.NO_NETWORK, ErrorType.INTERNAL_ERROR)

    /**
     * Every exit returns Result.success(), including both offline exits, so WorkManager never
     * retries this run itself; a failed send is only retried if its request was written back for a
     * later run.
     */
    override suspend fun doWork(): Result {
        // Only the name of the first element of the returned pair is used, in the log line below.
        val netState = networkStateProvider.collectSpeed()
        Logger.info("👊 Punch Syncing Worker started. Network state: ${netState.first.name}. Launch source: $launchSource.")

        if(!networkStateProvider.isOnline()) {
            Logger.warning("Not Internet connection or it's SLOW #1. That's why we can't start sync process")
            return Result.success()
        }

        // Suspends for two seconds without blocking a thread before any local reads.
        delay(2000)

        dumpDatabase(before = true)

        val currentUserClockRequests = getClockInOutRequests()
        val instantlyRequests = getInstantlyRequests()
        // Requests are split by sync type. For example, [ONLINE_CLOCKED_IN, OFFLINE_CLOCKED_IN,
        // ONLINE_CLOCKED_IN] gives two clock-outs and one clock-in. A request with any other type
        // is in neither list and is not sent.
        val clockOutRequests = currentUserClockRequests.filter { it.punchSyncType == PunchSyncType.ONLINE_CLOCKED_IN }
        val clockInRequests = currentUserClockRequests.filter { it.punchSyncType == PunchSyncType.OFFLINE_CLOCKED_IN }

        // Re-check connectivity before sending anything.
        if(!networkStateProvider.isOnline()) {
            Logger.warning("Not Internet connection or it's SLOW #2. That's why we can't start sync process")
            return  Result.success()
        }

        // Sends are attempted one at a time, and a failed send is logged, so later requests are
        // still tried.
        syncPunchRequests(clockOutRequests, instantlyRequests, clockInRequests)
        // The unsent lists are written back only after this clear, so the clear cannot remove
        // them. The result of each insert is not checked.
        clearSyncData()
        // Requests that failed in transit go back in the queue for the next run.
        unsentClockRequests.forEach { punchRepository.localQuery { punchRepository.clockInOutRequestDao.insertClockInOutRequest(it) } }
        unsentInstantRequests.forEach { punchRepository.localQuery { punchRepository.instantlyPunchRequestDao.addPunch(it) } }

        // Taken after the write-back, so this dump shows what is left queued for the next run.
        dumpDatabase(before = false)

        // Despite its name, this step asks the project repository for projects with the "current"
        // argument and fetches active punches. It passes emptyDBDataSuccess as the second argument
        // to fetch.
        clearLocalDatabase()
        // The event is emitted only if the app is in the foreground and still online at the end of
        // the run.
        if (appStateProvider.appState == AppState.FOREGROUND && networkStateProvider.isOnline()) {
            eventBus.eventFlowB.emit(Unit)
        }

        Logger.info(
            "Punch Syncing Worker finished. See local DB dump in this log. \n" +
                    "$beforeSyncDump\n" +
                    "$afterSyncDump"
        )
        return Result.success()
    }

    /**
     * Turns the clear action's result into a flag for clearSyncData and logs the outcome. An error
     * message is logged through Logger, while success goes only to the Android debug log.
     */
    private suspend fun deleteSyncedClockInOutRequests(): Boolean {
        return when (val result = punchRepository.localQuery { ClearLocalSyncAction(punchRepository)() }) {
            is DataSourceResult.Success -> {
                Log.d("PunchSyncWorker","Successfully deleted ALL ClockInOut Requests from a local DB")
                return true
            }
            is DataSourceResult.Error -> {
                Logger.error("Deleting synced ClockInOut Failed!. Message: ${result.dataSourceError.message}")
                return false
            }
        }
    }

    private suspend fun deleteAllInstantlyRequests(): Boolean {
        return when (val result = punchRepository.localQuery { FlushQueueLambda(punchRepository)() }) {
            is DataSourceResult.Success -> {
                Log.d("PunchSyncWorker","Successfully deleted ALL Instantly Requests from a local DB")
                return true
            }
            is DataSourceResult.Error -> {
                Logger.error("Deleting all Instantly Requests from Local DB Failed!. Message: ${result.dataSourceError.message}")
                return false
            }
        }
    }

    /**
     * All three clears run on every call, because each result is stored before they are combined.
     * If the first fails, the other two still run, and the warning lists
     * ClearedAllClockInOutRequests:false with the other two flags.
     */
    private suspend fun clearSyncData() {
        val clearAllClockInOutRequests  = deleteSyncedClockInOutRequests()
        val clearAllInstantlyAddPunchRequest = deleteAllInstantlyRequests()
        // Only this third clear is moved to Dispatchers.IO; the first two run on the caller's
        // dispatcher.
        val clearAllPunchesInDB = withContext(Dispatchers.IO) {
            when (punchRepository.localQuery { ClearCacheLambda(punchRepository)() }) {
                is DataSourceResult.Success -> true
                is DataSourceResult.Error -> false
            }
        }

        if (clearAllClockInOutRequests && clearAllInstantlyAddPunchRequest && clearAllPunchesInDB) {
            Logger.info("Successfully deleted ALL synced requests and punches in local DB.")
        } else {
            Logger.error("Some data clearance operations failed. Check individual errors for details.")
            Logger.warning(
                "Cleared sync related DB data. " +
                        "\nClearedAllClockInOutRequests:$clearAllClockInOutRequests, " +
                        "\nClearedAllInstantlyAddPunchRequest:$clearAllInstantlyAddPunchRequest, " +
                        "\nClearAllPunchesInDB:$clearAllPunchesInDB."
            )
        }
    }

    private suspend fun clearLocalDatabase() {
        projectRepository.fetchProjectsIfNeeded(arrayOf("current"))
        punchRepository.fetch({ punchRepository.activePunchesLambda() }, { punchRepository.emptyDBDataSuccess() })
    }


    /* ----------------------------
         Instantly Requests Data
    ---------------------------- */

    private suspend fun getInstantlyRequests(): List<InstantlyAddPunchRequest> {
        // A read error and a null payload both give an empty list, so a failed read looks the same
        // as an empty queue.
        val result = punchRepository.localQuery { punchRepository.actionFetchLambda() }
        return when (result) {
            is DataSourceResult.Success -> {
                result.data ?: emptyList()
            }
            is DataSourceResult.Error -> {
                emptyList()
            }
        }
    }

    /* ----------------------------
        ClocInOutRequest Data
    ---------------------------- */

    private suspend fun getClockInOutRequests(): List<ClockInOutRequest> {
        // Same fallback as getInstantlyRequests: an error or null data gives an empty list, so no
        // clock request is sent.
        val result = punchRepository.localQuery { CurrentUserLambda(punchRepository)() }
        return when (result) {
            is DataSourceResult.Success -> {
                result.data ?: emptyList()
            }
            is DataSourceResult.Error -> {
                emptyList()
            }
        }
    }

    /**
     * Sends in a fixed order: every clock-out first, then every instant punch, then every
     * clock-in. Each list is sent one request at a time, in list order.
     */
    private suspend fun syncPunchRequests(
        clockOutRequests: List<ClockInOutRequest>,
        instantlyRequests: List<InstantlyAddPunchRequest>,
        clockInRequests: List<ClockInOutRequest>
    ) {
        // Early return if all lists are empty
        if (clockOutRequests.isEmpty() && instantlyRequests.isEmpty() && clockInRequests.isEmpty()) {
            Logger.info("Nothing to sync: all local request lists are empty.")
            return
        }

        if (clockOutRequests.isNotEmpty()) {
            syncClockOutRequests(clockOutRequests)
        }

        if (instantlyRequests.isNotEmpty()) {
            // Each instant punch is sent in turn on the IO dispatcher. For example, with three
            // requests where the second fails with NO_NETWORK, only the second is kept. A refusal
            // whose error type is not in the transit list is dropped.
            withContext(Dispatchers.IO) {
                // An instant punch send that fails in transit is kept for the next run.
                instantlyRequests.forEach { request ->
                    if (punchRepository.apiCall { InstantAddPunchLambda(punchRepository, request)() }.failedInTransit()) {
                        unsentInstantRequests += request
                    }
                }
            }
        }

        if (clockInRequests.isNotEmpty()) {
            syncClockInRequests(clockInRequests)
        }
    }

    /**
     * The caller already skips an empty list, so the empty check here only matters for other
     * callers.
     */
    private suspend fun syncClockInRequests(clockInRequests: List<ClockInOutRequest>) {
        if (clockInRequests.isEmpty()) {
            Logger.info("User don't have not synced Clock Int Requests.")
            return
        }

        Logger.info("User have ${clockInRequests.size} not synced Clock In Requests. Let's try to sync them")

        for (clockInRequest in clockInRequests) {
            val result = punchRepository.clockIn(clockInRequest)
            if (result is DataSourceResult.Success) {
                Logger.info("Clock Int request was successfully synced")
            } else if (result is DataSourceResult.Error) {
                Logger.error("Something went wrong with syncing Clock Int Request. Error: ${result.dataSourceError.message}")
                // Only transit failures are kept for retry. Any other error is logged and the
                // request is not written back.
                if (result.failedInTransit()) unsentClockRequests += clockInRequest
            }
        }
    }

    private suspend fun syncClockOutRequests(clockOutRequests: List<ClockInOutRequest>) {
        if (clockOutRequests.isEmpty()) {
            Logger.info("User don't have not synced Clock Out Requests.")
            return
        }

        Logger.info("User have ${clockOutRequests.size} not synced Clock Out Requests. Let's try to sync them")

        for (clockOutRequest in clockOutRequests) {
            val result = punchRepository.clockOut(clockOutRequest)
            if (result is DataSourceResult.Success) {
                Logger.info("Clock Out request was successfully synced")
            } else if (result is DataSourceResult.Error) {
                Logger.error("Something went wrong with syncing Clock Out Request. Error: ${result.dataSourceError.message}")
                // Clock-outs and clock-ins share one unsent list, and each keeps its own
                // punchSyncType when written back.
                if (result.failedInTransit()) unsentClockRequests += clockOutRequest
            }
        }
    }

    /**
     * Re-reads both queues instead of reusing the lists from doWork, so the after-dump reflects
     * the clear and the write-back. It encodes each queue as a JSON array with the injected Json
     * instance.
     */
    private suspend fun dumpDatabase(before: Boolean) {
        val clockInOutRequests = getClockInOutRequests()
        val instantlyRequests = getInstantlyRequests()

        val dump = buildString {
            append("\uD83D\uDDC4\uFE0F${if (before) "Before Sync DB Damp:" else "After Sync DB Damp"}")
            append("\n########## Clock In/Out Requests ##########\n")
            append(safeJson.encodeToString(ListSerializer(ClockInOutRequest.serializer()), clockInOutRequests))
            append("\n")
            append("########## Instantly Requests ##########\n")
            append(safeJson.encodeToString(ListSerializer(InstantlyAddPunchRequest.serializer()), instantlyRequests))
        }

        // The flag picks the field to fill; a second call with the same flag overwrites the
        // earlier dump.
        if (before) {
            beforeSyncDump = dump
        } else {
            afterSyncDump = dump
        }
    }
}

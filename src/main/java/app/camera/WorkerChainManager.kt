/*
 * Wraps WorkManagerImpl to enqueue one-time worker requests tagged with the worker's canonical
 * class name, chain requests, and ask whether work under a unique name or tag is running or
 * enqueued. The status queries block on the returned future and answer false when it fails.
 * replaceOnlineConstraintWork joins these: it cancels enqueued work carrying both the online
 * constraint tag and the first request's tag, then enqueues the first and second requests as one
 * unique chain named by the first tag, only when neither tag's unique work is running or enqueued.
 */
package app.camera

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import android.util.Log
import com.solrolio.entity.worker.TaggedWorkRequest
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import androidx.work.ListenableWorker

class WorkerChainManager(val workManager: WorkManagerImpl) {
    fun enqueueUniqueWorker(
        workerClass: Class<*>,
    ) {
        // The class must extend ListenableWorker and have a canonical name; otherwise the cast or
        // the non-null assertion throws.
        workManager.enqueue(
            OneTimeWorkRequest.Builder(workerClass as Class<out ListenableWorker>)
                .addTag(workerClass.canonicalName!!)
                .apply {
                    // The run waits until the device has a connected network.
                    setConstraints(createConnectedConstraints())
                }.build()
        )
    }

    /** Enqueues one run of the worker with the given input, with no constraints. */
    fun enqueueWorker(workerClass: Class<out ListenableWorker>, inputData: Data = Data.EMPTY) {
        workManager.enqueue(
            OneTimeWorkRequest.Builder(workerClass)
                .setInputData(inputData)
                .addTag(workerClass.canonicalName!!)
                .build()
        )
    }

    /** Runs the second requests after all of the first ones have succeeded. */
    fun launchTwoChainedWorkers(first: List<OneTimeWorkRequest>, second: List<OneTimeWorkRequest>) {
        // This is not unique work, so each call adds another chain even if one is already pending.
        workManager.beginWith(first).then(second).enqueue()
    }

    /**
     * Reports whether any of the unique work's work infos is running or enqueued
     */
    fun hasUniqueWorkRunningOrEnqueued(uniqueTag: String): Boolean {
        try {
            // get() blocks the calling thread until WorkManager answers.
            val workInfos = workManager.getWorkInfosForUniqueWork(uniqueTag).get()
            if (workInfos.isNullOrEmpty()) return false

            var isRunningOrEnqueued = false
            for (workInfo in workInfos) {
                // One RUNNING or ENQUEUED entry is enough; blocked, finished or cancelled entries
                // never set it. Example: states [SUCCEEDED, ENQUEUED] give true.
                isRunningOrEnqueued = isRunningOrEnqueued or (workInfo.state == WorkInfo.State.RUNNING) or
                        (workInfo.state == WorkInfo.State.ENQUEUED)
            }
            return isRunningOrEnqueued
        } catch (e: CancellationException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        } catch (e: ExecutionException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        } catch (e: InterruptedException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        }
    }

    /**
     * Reports whether any of the tagged work's work infos is running or enqueued
     */
    fun hasTaggedWorkRunningOrEnqueued(tag: String): Boolean {
        try {
            // Tag matches cover every request carrying the tag, whatever unique name it was
            // enqueued under.
            val workInfos = workManager.getWorkInfosByTag(tag).get()
            if (workInfos.isNullOrEmpty()) return false

            var isRunningOrEnqueued = false
            for (workInfo in workInfos) {
                isRunningOrEnqueued = isRunningOrEnqueued or (workInfo.state == WorkInfo.State.RUNNING) or
                        (workInfo.state == WorkInfo.State.ENQUEUED)
            }
            return isRunningOrEnqueued
        } catch (e: CancellationException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        } catch (e: ExecutionException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        } catch (e: InterruptedException) {
            Log.e("WORKER_TAG", e.localizedMessage)
            return false
        }
    }

    fun replaceOnlineConstraintWork(
        firstRequest: TaggedWorkRequest,
        secondRequest: TaggedWorkRequest
    ) {
        val tag = firstRequest.tag
        try {
            // This loop only finds whether one matching enqueued entry exists; the cancellation
            // itself queries the tag again and cancels every match.
            for (workInfo in workManager.getWorkInfosByTag(tag).get()) {
                if (workInfo.state == WorkInfo.State.ENQUEUED &&
                    workInfo.tags.contains("online.constraint.worker.tag") && workInfo.tags.contains(tag)
                ) {
                    cancelEnqueuedOnlineWorkers(firstRequest.tag)
                    break
                }
            }
        } catch (e: Exception) {
            // A failed check is logged and the method carries on to the enqueue step.
            Timber.e("❗ Error checking workers with online constraint. Error message: ${e.localizedMessage}")
        }

        val firstIsRunning = hasUniqueWorkRunningOrEnqueued(firstRequest.tag)
        val secondIsRunning = hasUniqueWorkRunningOrEnqueued(secondRequest.tag)

        if (!firstIsRunning && !secondIsRunning) {
            val uniqueWorkName = firstRequest.tag
            val firstWork = Collections.singletonList(firstRequest.request)
            if (firstWork.isEmpty()) {
                throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
            }
            // With KEEP, if unique work under this name is still pending, the whole new chain is
            // ignored.
            val firstContinuation = WorkContinuationImpl(workManager, uniqueWorkName, ExistingWorkPolicy.KEEP, firstWork, null)
            val secondWork = Collections.singletonList(secondRequest.request)
            // The second request runs after the first one within the same unique work chain
            (if (secondWork.isNotEmpty()) {
                // Enqueueing this child also enqueues its parent continuation, so one enqueue call
                // submits both requests.
                WorkContinuationImpl(
                    workManager,
                    uniqueWorkName,
                    ExistingWorkPolicy.KEEP,
                    secondWork,
                    Collections.singletonList(firstContinuation)
                )
            } else {
                firstContinuation
            }).enqueue()
        } else {
            Timber.d(
                "⏭ Skipping new worker enqueue: '%s' is running: %s, '%s' is running: %s ⏭",
                firstRequest.tag, firstIsRunning, secondRequest.tag, secondIsRunning
            )
        }
    }

    /**
     * Only ENQUEUED entries with both tags are cancelled; running work keeps going, and errors are
     * logged rather than thrown.
     */
    private fun cancelEnqueuedOnlineWorkers(tag: String) {
        try {
            val workInfos = workManager.getWorkInfosByTag(tag).get()
            if (workInfos.isNullOrEmpty()) return

            workInfos.forEach {
                if (it.state == WorkInfo.State.ENQUEUED &&
                    it.tags.contains("online.constraint.worker.tag") && it.tags.contains(tag)
                ) {
                    workManager.cancelWorkById(it.id)
                    Timber.i("🔧 Canceled enqueued worker with online constraint. Tags: ${it.tags}")
                }
            }
        } catch (e: Exception) {
            Timber.e("❗ Error cancelling punch sync workers: ${e.localizedMessage}")
        }
    }

    companion object {
        /**
         * The only requirement set is a connected network; the other flags are off and there are
         * no content URI triggers.
         */
        fun createConnectedConstraints() = Constraints(
            NetworkType.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            emptySet()
        )
    }
}

/*
 * Runs one of three jobs chosen by kind, casting payload and owner to the types that branch needs,
 * so a mismatched pair throws ClassCastException. SerialExecutor queues each submitted command
 * wrapped as a TASK_DISPATCH task.
 */
package app.db

import android.hardware.camera2.TotalCaptureResult
import app.punch.FlowCollectorCoroutine
import subscribers.FlowSubscriber
import camera.CaptureRegistry.CaptureListener
import camera.CaptureRegistry.PendingCaptures

const val TASK_DISPATCH = 0
const val TASK_COLLECT = 1

/**
 * Runnable that, depending on [kind], runs a queued command for [SerialExecutor],
 * hands a subscriber to a collector, or drops the capture listeners matching a result.
 */
class DispatchTask(val kind: Int, val payload: Any?, val owner: Any?) : Runnable {
    override fun run() {
        when (kind) {
            TASK_DISPATCH -> {
                val task = payload as Runnable
                val executor = owner as SerialExecutor
                // The finally block calls scheduleNext even when the command throws. Without it
                // the executor would keep active set and never start the next queued command.
                try { task.run() } finally { executor.scheduleNext() }
            }
            TASK_COLLECT -> {
                val subscriber = owner as FlowSubscriber
                val flow = payload as FlowCollectorCoroutine
                flow.collect(subscriber)
            }
            else -> {
                val pending = payload as PendingCaptures
                // Matching listeners are gathered first and removed after the loop, so the
                // listener list is not changed while it is being iterated.
                val completed = HashSet<CaptureListener>()
                for (listener in pending.listeners) {
                    if (listener.matches(owner as TotalCaptureResult)) {
                        completed.add(listener)
                    }
                }
                if (completed.isNotEmpty()) {
                    pending.listeners.removeAll(completed)
                }
            }
        }
    }
}

/*
 * Picks the task by kind: 0 stores the current time, 1 flushes cached entries, 2 schedules a
 * session task on the main thread, and any other value runs a timer task's pending runnable once.
 */
package app.task

import android.os.Handler
import android.os.Looper
import app.session.Session
import app.tasks2.CacheHolder
import app.tasks2.DelayedTask
import app.timer.Timer2

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    public override fun run() {
        when (kind) {
            0 -> {
                // If the target does not match its kind, the cast throws ClassCastException.
                val holder = target as TimestampHolder
                holder.lastRun.set(System.currentTimeMillis())
            }
            1 -> {
                val cache = (target as CacheHolder).cache
                if (cache != null) {
                    for (flushable in cache.values) {
                        flushable.flush()
                    }
                }
            }
            2 -> {
                val handler = Handler(Looper.getMainLooper())
                val session = target as Session
                // A zero delay still waits in the main looper's queue until the current message
                // has finished.
                handler.postDelayed(DelayedTask(session, 1), 0L)
            }
            else -> {
                val task = target as Timer2.TimerTask2
                val tmp = task.runnable
                if (tmp != null) {
                    tmp.run()
                    // The runnable is cleared only after run returns, so a later call finds
                    // nothing to run.
                    task.runnable = null
                }
            }
        }
    }
}

/*
 * Runs submitted commands one at a time, in submission order, on the wrapped executor. Each
 * command is queued inside a DispatchTask that calls scheduleNext when it ends, and active stays
 * non-null while one is running.
 */
package app.db

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null
    val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            val next = active
            if (next != null) {
                executor.execute(next)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(DispatchTask(TASK_DISPATCH, command, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }
}

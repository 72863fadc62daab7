/*
 * Runs each submitted Runnable right away on the calling thread, with no queue.
 */
package tasks

import java.util.concurrent.Executor

/** Delegates to [Runnable.run].  */
internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}

/*
 * Builds the worker executor, which is a fixed thread pool whose threads come from a
 * WorkerThreadFactory configured by the given flag.
 */
package app.worklog

import app.concurrent.WorkerThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorFactory {
    // Fixed pool of between 2 and 4 threads, depending on the available processors
    @JvmStatic
    fun create(threadFactoryFlag: Boolean): ExecutorService {
        val factory = WorkerThreadFactory(threadFactoryFlag)
        // The size is max(2, min(cores - 1, 4)), so 8 cores give 4 threads, 4 give 3, and 2 give
        // 2.
        return Executors.newFixedThreadPool(
            kotlin.math.max(
                2,
                kotlin.math.min(Runtime.getRuntime().availableProcessors() - 1, 4),
            ),
            factory,
        )
    }
}

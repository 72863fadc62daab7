/*
 * Invoked with a context and a batch writer, it passes the stored eventSource fields, tags and
 * that context to crashHandler.f.a, hands the result and the writer to crashHandler.c.a under
 * Wb.c_2.CRASH, and only then counts down the latch.
 */
package app.crashreport

import java.util.concurrent.CountDownLatch

internal class CrashEventWriteLambda(
    private val crashHandler: Gc.a_2,
    private val eventSource: ac.a_2.a_3,
    private val tags: Map<String, Any>,
    private val completionLatch: CountDownLatch,
) : (Tb.a_2, Wb.b_2) -> Unit {

    override fun invoke(
        datadogContext: Tb.a_2,
        eventBatchWriter: Wb.b_2,
    ) {
        // Arguments are positional: the eventSource fields go in as d, b, c, a and e, so
        // reordering them changes the event that is built.
        val evt = crashHandler.f.a(
            9,
            eventSource.d,
            eventSource.b,
            tags,
            emptySet(),
            eventSource.c,
            eventSource.a,
            datadogContext,
            true,
            "crash",
            true,
            true,
            null,
            null,
            eventSource.e
        )

        crashHandler.c.a(eventBatchWriter, evt, Wb.c_2.CRASH)
        // Releases the thread waiting for the crash event to be written
        completionLatch.countDown()
    }
}

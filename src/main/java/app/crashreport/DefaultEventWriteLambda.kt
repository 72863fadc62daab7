/*
 * Builds an event from the caller's message, attributes, timestamp and logger name, with first
 * argument 2, and writes it under Wb.c_2.DEFAULT. No latch is released, so nothing can wait on it
 * finishing.
 */
package app.crashreport

internal class DefaultEventWriteLambda(
    private val crashHandler: Gc.a_2,
    private val message: String,
    private val attributes: LinkedHashMap<String, Any?>,
    private val timestamp: Long,
    private val loggerName: String,
) : (Tb.a_2, Wb.b_2) -> Unit {

    override fun invoke(
        datadogContext: Tb.a_2,
        eventBatchWriter: Wb.b_2,
    ) {
        // The thread name is read when invoke runs, so it names the thread doing the write, not
        // the one that created this object.
        val evt = crashHandler.f.a(
            2,
            message,
            null,
            attributes,
            emptySet(),
            timestamp,
            Thread.currentThread().name,
            datadogContext,
            true,
            loggerName,
            false,
            true
        )

        crashHandler.c.a(eventBatchWriter, evt, Wb.c_2.DEFAULT)
    }
}

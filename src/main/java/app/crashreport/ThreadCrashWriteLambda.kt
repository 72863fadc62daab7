/*
 * Writes a Wb.c_2.CRASH event built from the caller's message, attributes, timestamp and logger
 * name, passing the network and user info as two extra trailing arguments. Unlike the latch-based
 * crash writer, it releases nothing, so completion cannot be awaited through it.
 */
package app.crashreport

internal class ThreadCrashWriteLambda(
    private val crashHandler: Gc.a_2,
    private val message: String,
    private val attributes: LinkedHashMap<String, Any?>,
    private val timestamp: Long,
    private val loggerName: String,
    private val networkInfo: Tb.g_2,
    private val userInfo: Tb.d_2,
) : (Tb.a_2, Wb.b_2) -> Unit {

    override fun invoke(
        datadogContext: Tb.a_2,
        eventBatchWriter: Wb.b_2,
    ) {
        // The thread name is read at invoke time, and the twelfth argument is false here.
        val event = crashHandler.f.a(
            9,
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
            false,
            networkInfo,
            userInfo
        )
        crashHandler.c.a(eventBatchWriter, event, Wb.c_2.CRASH)
    }
}

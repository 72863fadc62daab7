package crash.report

/**
 * Represents different types of crash reporting events.
 *
 * This sealed class is used to model crash log events and RUM events.
 */
internal sealed class CrashEvent {
    /**
     * Represents a general log event with crash information.
     *
     * @property threadName The name of the thread where the crash occurred
     * @property throwable The exception that caused the crash
     * @property timestamp The timestamp when the crash occurred
     * @property message A descriptive message about the crash
     * @property loggerName The name of the logger generating the event (defaults to "crash")
     * @property threads List of thread dumps at the time of the crash
     */
    data class Logs(
        val threadName: String,
        val throwable: Throwable,
        val timestamp: Long,
        val message: String,
        val loggerName : String = "crash",
        val threads: ArrayList<ThreadDump>
        ) : CrashEvent()

    /**
     * Represents a RUM event.
     *
     * @property throwable The exception that caused the RUM event
     * @property message A descriptive message about the RUM event
     * @property threads List of thread dumps at the time of the RUM event
     */
    data class Rum(
        val throwable: Throwable,
        val message: String,
        val threads: ArrayList<ThreadDump>
    ) : CrashEvent()
}

package crash.report

/**
 * Represents a snapshot of a thread's state at a specific point in time.
 *
 * This data class captures relevant information about a thread, including its name,
 * state, stack trace, and whether it crashed.
 *
 */
internal data class ThreadDump(
    /** The name of the thread */
    val name: String,
    /** The state of the thread */
    val state: String,
    /** The stack trace of the thread */
    val stack: String,
    /** Whether this thread crashed */
    val crashed: Boolean
)

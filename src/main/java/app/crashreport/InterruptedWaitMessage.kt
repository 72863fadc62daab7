/*
 * A singleton function that returns a fixed message about an interrupted event-write wait.
 */
package app.crashreport

internal object InterruptedWaitMessage : () -> String {
    override fun invoke() = "Log event write operation wait was interrupted."
}

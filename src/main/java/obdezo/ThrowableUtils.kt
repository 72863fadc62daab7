/*
 * Adds two Throwable helpers: a self-guarded addSuppressed and a conversion of the printed stack
 * trace into a String.
 */
package obdezo

import java.io.PrintWriter
import java.io.StringWriter

internal fun Throwable.addSuppressed(exception: Throwable) {
    // Member functions win over extensions, so this call reaches Throwable's own addSuppressed.
    // That member throws IllegalArgumentException when given the same instance, which the check
    // prevents.
    if (this !== exception) this.addSuppressed(exception)
}

fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    // Flushing ensures everything written through the PrintWriter reaches the StringWriter before
    // it is read.
    pw.flush()
    return sw.toString()
}

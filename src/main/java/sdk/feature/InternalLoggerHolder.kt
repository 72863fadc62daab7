package sdk.feature

import app.datadog.DatadogLogHandler

/**
 * A holder for the internal logger instance of the SDK.
 *
 * @param internalLogger internal logger of this instance of the SDK.
 */
internal class InternalLoggerHolder(val internalLogger: DatadogLogHandler)
{
    /**
     * Keeps entries in insertion order.
     */
    val cache = LinkedHashMap<Any, Any>()
}

/*
 * Handles a possibly null log event with a filter, returning success as a Boolean.
 */
package app.batch

import app.event.LogEvent

interface EventWriteHandler<T> {

    fun handle(writer: BatchEventFilter, event: LogEvent?, eventType: EventType): Boolean
}

/*
 * Handler that ignores all of its inputs and always returns false.
 */
package app.batch

import app.event.LogEvent

class NoOpEventHandler<T> : EventWriteHandler<T> {

    override fun handle(writer: BatchEventFilter, event: LogEvent?, eventType: EventType) = false
}

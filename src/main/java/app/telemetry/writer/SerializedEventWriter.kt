/*
 * Writes a log event into a batch by serializing it to bytes and passing them to the batch filter
 * with empty metadata.
 */
package app.telemetry.writer

import app.analytics2.Logger
import app.batch.BatchEventFilter
import app.batch.EventType
import app.batch.EventWriteHandler
import app.batch.RawBatchEvent
import app.logs.LogEvent
import app.persistence.serializeToByteArray
import app.serialization.EventSerializer

internal class SerializedEventWriter(
    private val serializer: EventSerializer,
    private val internalLogger: Logger
) : EventWriteHandler<LogEvent> {
    /**
     * Returns false without writing when serialization yields null; otherwise it returns whatever
     * the filter's accept reports.
     */
    override fun handle(
        writer: BatchEventFilter,
        element: LogEvent,
        eventType: EventType
    ): Boolean =
        serializer.serializeToByteArray(
            element,
            internalLogger
        )?.let {
            // Locks on this writer so that concurrent handle calls pass their events to the filter
            // one at a time.
            synchronized(this) {
                writer.accept(
                    RawBatchEvent(
                        data = it,
                        metadata = RawBatchEvent.EMPTY_BYTES
                    ),
                    eventType = eventType
                )
            }
        } ?: false
}

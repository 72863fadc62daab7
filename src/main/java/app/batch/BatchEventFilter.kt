/*
 * Single yes-or-no check applied to a raw batch event and its type.
 */
package app.batch

interface BatchEventFilter {

    fun accept(event: RawBatchEvent, eventType: EventType): Boolean
}

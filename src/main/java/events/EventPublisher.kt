package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Process-wide events that background receivers hand to whoever listens (the activity-recognition
 * receivers publish PhysicalActivityUpdatedEvent). publish never suspends: with no room in the
 * buffer the oldest event is dropped.
 */
object EventPublisher {

    private val flow = MutableSharedFlow<Any>(
        extraBufferCapacity = 16,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<Any> = flow.asSharedFlow()

    fun publish(event: Any) {
        flow.tryEmit(event)
    }
}

/*
 * Forwards every value to listener, which is set after construction; accepting while it is null
 * throws.
 */
package app.tasks2

import androidx.core.util.Consumer

class ListenerHolder<T> : Consumer<T> {
    var listener: Consumer<T>? = null

    override fun accept(value: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(value)
    }
}

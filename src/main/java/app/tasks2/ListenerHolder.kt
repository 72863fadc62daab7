package app.tasks2

import F0.a_2

class ListenerHolder<T> : a_2<T> {
    var listener: a_2<T>? = null

    /**
     * A value that arrives before a listener is set throws instead of being dropped.
     */
    override fun accept(value: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(value)
    }
}

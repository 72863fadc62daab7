/*
 * Forwards each Boolean it receives to the wrapped callback unchanged.
 */
package app.settings.adapter

class BooleanCallbackAdapter(val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }
}

/*
 * Adapts a BooleanAction to a plain (Boolean) -> Unit function by forwarding each value it
 * receives.
 */
package app.settings.adapter

class BooleanCallbackWrapper(private val handler: BooleanAction) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        handler.invoke(value)
    }
}

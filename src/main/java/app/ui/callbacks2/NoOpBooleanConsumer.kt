/*
 * Accepts a Boolean and discards it; a shared, stateless do-nothing callback.
 */
package app.ui.callbacks2

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(_value: Boolean) = Unit
}

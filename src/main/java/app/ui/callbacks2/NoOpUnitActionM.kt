/*
 * Shared singleton for any () -> Unit slot; invoking it changes nothing.
 */
package app.ui.callbacks2

// noop
object NoOpUnitActionM : () -> Unit {
    override fun invoke() = Unit
}

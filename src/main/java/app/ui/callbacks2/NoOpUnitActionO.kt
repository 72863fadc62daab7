/*
 * Shared singleton for any () -> Unit slot; invoking it changes nothing.
 */
package app.ui.callbacks2

// noop
object NoOpUnitActionO : () -> Unit {
    override fun invoke() = Unit
}

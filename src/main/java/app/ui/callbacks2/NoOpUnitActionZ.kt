/*
 * Stateless singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package app.ui.callbacks2

object NoOpUnitActionZ : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Stateless singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package app.ui.callbacks2

object NoOpUnitActionA : () -> Unit {
    override fun invoke() = Unit
}

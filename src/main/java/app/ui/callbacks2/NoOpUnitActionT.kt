/*
 * Stateless singleton zero-argument callback whose invoke does nothing and returns Unit.
 */
package app.ui.callbacks2

object NoOpUnitActionT : () -> Unit {
    override fun invoke() = Unit
}

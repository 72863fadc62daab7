/*
 * A shared no-op function object for places that need a () -> Unit.
 */
package app.camera

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}

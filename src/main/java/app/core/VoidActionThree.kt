/*
 * A () -> Unit object whose invoke does nothing and returns at once.
 */
package app.core

object VoidActionThree : () -> Unit {
    override fun invoke() {
        return
    }
}

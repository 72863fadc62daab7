/*
 * A () -> Unit object whose invoke does nothing and returns at once.
 */
package app.core

object VoidActionOne : () -> Unit {
    override fun invoke() {
        return
    }
}

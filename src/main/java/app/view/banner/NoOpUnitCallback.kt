/*
 * Shared zero-argument callback whose invoke does nothing at all.
 */
package app.view.banner

object NoOpUnitCallback: Function0<Unit> {
    override fun invoke() {

    }
}

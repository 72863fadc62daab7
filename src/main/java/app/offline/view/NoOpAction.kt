/*
 * A shared zero-argument action whose invoke does nothing.
 */
package app.offline.view

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }

}

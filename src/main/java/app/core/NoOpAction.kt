/*
 * Singleton callback whose invoke does nothing; passed as the background-location grant handler.
 */
package app.core

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton callback whose invoke does nothing; passed as the background-location denial handler.
 */
package app.core

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}

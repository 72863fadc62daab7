/*
 * Singleton no-op callback; the fixed denial handler for foreground-location registration.
 */
package app.core

object NoOpDenied : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton no-op callback; the fixed denial handler in the companion's registerLocation.
 */
package app.core

object NoOpPermissionDenied : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton no-op callback; the fixed coarse-grant handler in the companion's registerLocation.
 */
package app.core

object NoOpCoarseLocation : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton no-op callback; the default fine-grant handler of the companion's registerLocation.
 */
package app.core

object NoOpFineLocation : () -> Unit {
    override fun invoke() {}
}

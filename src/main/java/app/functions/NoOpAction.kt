/*
 * Singleton no-argument callback that does nothing when invoked and returns Unit.
 */
package app.functions

internal object NoOpAction : () -> Unit {

	override fun invoke() {
		// Do nothing
	}
}

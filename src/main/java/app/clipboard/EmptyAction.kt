/*
 * Shared action that does nothing, for places needing a () -> Unit.
 */
package app.clipboard

object EmptyAction : () -> Unit {

  override fun invoke() {}
}

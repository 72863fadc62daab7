/*
 * A shared no-op (Int) -> Unit, for callbacks whose value is ignored.
 */
package app.ui.rate

object IgnoreIntLambda: (Int) -> Unit {
    override fun invoke(value:Int) = Unit

}

/*
 * Exports the project through the view model only when the confirmation callback reports true.
 */
package app.timeclock

internal class ConfirmResultLambda(@JvmField val viewModel: ClockInOutViewModel) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val isConfirmed: Boolean = p0 as Boolean
        if (isConfirmed) {
            viewModel.exportProject()
        }
    }
}

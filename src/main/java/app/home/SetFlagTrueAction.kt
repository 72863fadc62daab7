/*
 * When invoked, passes true to k on the view model's offlineWarningEvent.
 */
package app.home

class SetFlagTrueAction(
    private val viewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.offlineWarningEvent.k(true)
    }
}

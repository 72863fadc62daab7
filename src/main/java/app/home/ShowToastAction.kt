/*
 * When invoked, asks the view model to navigate by a fixed action id with no arguments.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections

class ShowToastAction(
    private val viewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(ActionOnlyNavDirections(2131361919))
    }
}

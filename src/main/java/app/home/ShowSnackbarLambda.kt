/*
 * Navigates the dashboard view model to one fixed action id on each call.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections

internal class ShowSnackbarLambda(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(ActionOnlyNavDirections(2131361974))
    }
}

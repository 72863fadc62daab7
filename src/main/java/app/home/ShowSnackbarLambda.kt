package app.home

import app.navigation4.ResourceMessage

internal class ShowSnackbarLambda(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(ResourceMessage(2131361974))
    }
}

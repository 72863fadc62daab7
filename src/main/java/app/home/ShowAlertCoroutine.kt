package app.home

import app.navigation4.ResourceMessage

internal class ShowAlertCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.navigateTo(ResourceMessage(2131362002))
    }
}

/*
 * Opens the same destination id as DashboardViewModel.showContentBlocked, without checking the
 * company.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections

internal class ShowAlertCoroutine(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.navigateTo(ActionOnlyNavDirections(2131362002))
    }
}

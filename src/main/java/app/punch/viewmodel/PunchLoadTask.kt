package app.punch.viewmodel

import com.solrolio.datasource.core.DataSourceResult

// Runs the repository call for the punch id; refreshes the list on success and reports the error otherwise.
suspend fun loadPunch(
    viewModel: EvsaRiaViewModel,
    id: String,
) {
    val result = viewModel.punchRepository.deletePunch(id)
    if (result is DataSourceResult.Success<*>) {
        viewModel.refreshPunches()
        // Loading is hidden only on success; errors go to handleError instead.
        viewModel.hideLoading()
    } else if (result is DataSourceResult.Error) {
        viewModel.handleError(result.dataSourceError)
    }
}

/*
 * Error callback that takes the data source error out of a failed result and passes it to the
 * settings view model's error handling.
 */
package app.company.settings

import com.solrolio.datasource.core.DataSourceResult

class DataSourceErrorHandler(
    private val viewModel: CompanySettingsViewModel,
) : (DataSourceResult.Error) -> Unit {
    override fun invoke(error: DataSourceResult.Error) {
        val dataSourceError = error.dataSourceError
        viewModel.handleError(dataSourceError)
    }
}

/*
 * Forwards the dataSourceError of a failed data-source result to the owning view model's
 * handleError.
 */
package app.profile3

import com.solrolio.datasource.core.DataSourceResult

class DataSourceErrorHandler(
    private val owner: CompanySettingsViewModel2,
                              ) : (DataSourceResult.Error) -> Unit {
    override fun invoke(error: DataSourceResult.Error) {
        owner.handleError(error.dataSourceError)
    }
}

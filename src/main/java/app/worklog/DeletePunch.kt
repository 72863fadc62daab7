/*
 * Passes the view model's punch repository and this punch's id to checkPhoneNumberLambda, then
 * calls startLoading on success or passes the data source error to handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import app.sync2.checkPhoneNumberLambda

internal class DeletePunch(
    private val viewModel: WorkLogViewModel,
    private val punch: Punch
) {
    suspend operator fun invoke() {
        when (val response = checkPhoneNumberLambda(viewModel.punchRepository, punch.id)) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}

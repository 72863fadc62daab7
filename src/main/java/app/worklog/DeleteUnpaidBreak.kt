/*
 * Invokes UnpaidBreakFetchLambda for this break's id, built with the unpaid break repository and
 * run inside that repository's apiCall, then calls startLoading on success or passes the data
 * source error to handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import app.sync2.UnpaidBreakFetchLambda

internal class DeleteUnpaidBreak(
    private val viewModel: WorkLogViewModel,
    private val unpaidBreak: UnpaidBreak
) {
    suspend operator fun invoke() {
        val unpaidBreakId: String = unpaidBreak.id.orEmpty()
        when (val response = viewModel.unpaidBreakRepository.apiCall { UnpaidBreakFetchLambda(
            viewModel.unpaidBreakRepository,
            unpaidBreakId
        )() }) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}

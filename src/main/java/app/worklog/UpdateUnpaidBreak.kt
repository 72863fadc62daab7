/*
 * Sends this break's unpaidBreakSec as the new duration through UnpaidBreakUpdateLambda, keyed by
 * the break's id and run inside the unpaid break repository's apiCall; success calls startLoading,
 * failure calls handleError.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUnpaidBreakRequest
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import app.ui.unboxLongOrZero
import app.sync2.UnpaidBreakUpdateLambda

internal class UpdateUnpaidBreak(
    private val viewModel: WorkLogViewModel,
    private val unpaidBreak: UnpaidBreak
) {
    suspend operator fun invoke() {
        val unpaidBreakId: String = unpaidBreak.id.orEmpty()
        // Only the duration goes into the request body; the id is passed to the lambda separately,
        // and unboxLongOrZero turns unpaidBreakSec into the duration value.
        val request = UpdateUnpaidBreakRequest(
            duration = unpaidBreak.unpaidBreakSec.unboxLongOrZero()
        )
        when (val response = viewModel.unpaidBreakRepository.apiCall { UnpaidBreakUpdateLambda(
            viewModel.unpaidBreakRepository,
            unpaidBreakId,
            request
        )() }) {
            is DataSourceResult.Success -> viewModel.startLoading()
            is DataSourceResult.Error -> viewModel.handleError(response.dataSourceError)
        }
    }
}

/*
 * Shows loading, then sends a company update that sets only the clock-in method. On success it
 * stores the returned company when one is present, reloads the item and hides loading. Errors are
 * passed to handleError.
 */
package app.profile3

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType

/**
 * Aktualisiert die Clock-In-Methode der Firma
 * und lädt das Item neu.
 */
internal class PunchInTypeUpdateHandler(
    private val viewModel: ClockInMethodViewModel,
    private val punchInType: PunchInType
) {
    suspend operator fun invoke() {
        viewModel.showLoading()

        val request = UpdateCompanyRequest(clockInMethod = punchInType)
        when (val response = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                response.data?.data?.company?.let {
                    viewModel.appPreferences.company = it
                }

                // The item is reloaded after the preference write, so it is built after any new
                // company has been stored.
                viewModel.loadClockInMethodItem()
                viewModel.hideLoading()
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(response.dataSourceError)
            }
        }
    }
}

/*
 * Sends the company update through the setup view model's repository. On success it unwraps the
 * payload to a CompanyResponse, or null when the shape differs, and passes it to
 * completePayPeriodSetup. On error it calls handleError.
 */
package payperiod

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.base.BaseDataResponse

class UpdateCompanyRequestJob(
    private val viewModel: PayPeriodSetupViewModel,
    private val request: UpdateCompanyRequest
) {
    suspend operator fun invoke() {
        when (val dataSourceResult = viewModel.companyRepository.updateCompany(request)) {
            is DataSourceResult.Success -> {
                viewModel.completePayPeriodSetup(
                    (dataSourceResult.data as? BaseDataResponse<*>)?.data as? CompanyResponse
                )
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(dataSourceResult.dataSourceError)
            }
        }
    }
}

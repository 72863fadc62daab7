/*
 * Company endpoints are reached only over the network. Each request runs through the inherited
 * apiCall on the IO dispatcher.
 */
package app.sync2

import app.api.CompanyApi
import app.api.TimeZoneApi
import app.api.toDataSourceResult
import app.datasource.BaseDataSource
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateCompanyRequest
import kotlinx.coroutines.Dispatchers

class CompanyRepository(
    val companyApi: CompanyApi,
    val timeZonesApi: TimeZoneApi,
) : BaseDataSource(Dispatchers.IO) {

    /**
     * Passes apiCall an UpdateCompanyLambda bound to this repository and the request, rather than
     * an inline block as getCompany does.
     */
    suspend fun updateCompany(data: UpdateCompanyRequest) =
        apiCall(UpdateCompanyLambda(this, data))

    /** The user's company from the network; nothing is cached locally. */
    suspend fun getCompany(): DataSourceResult<*> =
        apiCall { companyApi.getCompany().toDataSourceResult() }
}

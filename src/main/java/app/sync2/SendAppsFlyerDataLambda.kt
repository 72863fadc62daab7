/*
 * Sends the campaign request through the repository's companyApi directly, without apiCall, and
 * converts the response to a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.AppsFlyerMetaDataRequest

class SendAppsFlyerDataLambda(
    private val repository: CompanyRepository,
    private val request: AppsFlyerMetaDataRequest
) {
    suspend operator fun invoke(): DataSourceResult<*> =
        repository.companyApi.sendAppsFlyerCampaign(request).toDataSourceResult()
}

/*
 * Exposes the integration API to the sync lambdas; its base data source is given Dispatchers.IO.
 */
package app.sync2

import app.api.IntegrationSyncApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class SyncRepository2(
    val integrationApi: IntegrationSyncApi
) : BaseDataSource(Dispatchers.IO)

package app.sync2

import app.api.SubscriptionApi
import app.api.toDataSourceResult
import app.datasource.BaseDataSource
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.Dispatchers

/**
 * Wraps SubscriptionApi; the sync2 call classes read subscriptionApi directly and run through
 * apiCall on Dispatchers.IO.
 */
class SubscriptionRepository(val subscriptionApi: SubscriptionApi) : BaseDataSource(Dispatchers.IO) {

    /** The company's subscription as the backend has it now (PUT /api/subscription). */
    suspend fun fetchSubscription(): DataSourceResult<*> = apiCall { subscriptionApi.refreshSubscription().toDataSourceResult() }
}

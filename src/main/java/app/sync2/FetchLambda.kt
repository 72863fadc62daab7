/*
 * Starts a free trial through the subscription API and returns the outcome as a DataSourceResult
 * with no payload. Because it implements a suspend function type, it can be passed wherever such a
 * lambda is expected.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult

public class FetchLambda(private val repository: SubscriptionRepository) : suspend () -> DataSourceResult<Unit> {
    public override suspend fun invoke(): DataSourceResult<Unit> {
        return this.repository.subscriptionApi.startFreeTrial().toDataSourceResult()
    }
}

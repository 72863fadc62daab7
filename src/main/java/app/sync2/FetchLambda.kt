package app.sync2

import app.api.toDataSourceResult

public class FetchLambda(private val repository: SubscriptionRepository) {
    public suspend operator fun invoke(): Any {
        // Starts a free trial and wraps the API response as a result.
        return this.repository.subscriptionApi.startFreeTrial().toDataSourceResult()
    }
}

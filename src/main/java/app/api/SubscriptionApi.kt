/*
 * Declares two parameterless Retrofit calls: one starts a free trial and keeps only the status,
 * the other refreshes the subscription with PUT and returns its state.
 */
package app.api

import com.solrolio.entity.response.SubscriptionResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.PUT

interface SubscriptionApi {
    
    @POST("/api/stripe/start-free-trial")
    suspend fun startFreeTrial(): Response<Unit>
    
    @PUT("/api/subscription")
    suspend fun refreshSubscription(): Response<SubscriptionResponse>
}

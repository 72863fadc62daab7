/*
 * Declares the Retrofit calls for company PeltaTix settings and no-punch reasons; each returns a
 * Response, so non-2xx statuses arrive as values that toDataSourceResult can map instead of as
 * exceptions.
 */
package app.api

import com.solrolio.entity.request.PeltaTixRequest
import com.solrolio.entity.response.PeltaTixResponse
import com.solrolio.entity.response.TimeOffReasonsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PeltaTixApi {

    @GET("/api/company/peltaTix/settings")
    suspend fun getPeltaTixSettings(): Response<PeltaTixResponse>

    @POST("/api/company/peltaTix")
    suspend fun createPeltaTix(@Body requestBody: PeltaTixRequest): Response<PeltaTixResponse>

    @PATCH("/api/company/peltaTix")
    suspend fun updatePeltaTix(@Body requestBody: PeltaTixRequest): Response<PeltaTixResponse>

    /**
     * The policy to delete is chosen by the "type" query parameter, not by a request body.
     */
    @DELETE("/api/company/peltaTix")
    suspend fun deletePeltaTix(@Query("type") policyType : String): Response<PeltaTixResponse>

    @GET("/api/company/noPunchReasons")
    suspend fun getNoPunchReasons(): Response<TimeOffReasonsResponse>
}

/*
 * Declares the Retrofit calls that fetch an auth Link for two external integrations, remove each
 * connection, and export timesheets for one of them. The connect and disconnect calls take no
 * parameters, so they act on the current company's connection.
 */
package app.api

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.QuickBookSyncRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface ThirdPartyApi {
    
    // QuickBooks auth
    @GET("/api/quickBooks/auth")
    suspend fun getQuickBooksAuthLink(): Response<Link>
    
    /**
     * Posts the sync request and reads only the common BaseResponse fields from the reply.
     */
    @POST("/api/quickBooks/exportTimesheet")
    suspend fun exportQuickBooksTimesheet(@Body request: QuickBookSyncRequest): Response<BaseResponse>
    
    /**
     * Disconnecting uses DELETE with no body; the result is the common BaseResponse.
     */
    @DELETE("/api/quickBooks/connection")
    suspend fun deleteQuickBooksConnection(): Response<BaseResponse>
    
    // CompanyCam auth
    @GET("/api/company-cam/get-auth-link")
    suspend fun getCompanyCamAuthLink(): Response<Link>
    
    @DELETE("/api/company-cam/connection")
    suspend fun deleteCompanyCamConnection(): Response<BaseResponse>
}

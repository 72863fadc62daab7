/*
 * Declares the Retrofit calls for two external integrations: listing and syncing employees for
 * one, paging and syncing projects for the other. Each sync call posts a SyncRequest, and the
 * reply type depends on which method is called.
 */
package app.api

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.request.SyncRequest
import com.solrolio.entity.response.CompanyCamProjectsResponse
import com.solrolio.entity.response.CompanyCamSyncResponse
import com.solrolio.entity.response.QuickBooksSyncResponse
import com.solrolio.entity.response.QuickBooksUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IntegrationSyncApi {
    
    // QuickBooks endpoints
    @GET("/api/quickBooks/employees")
    suspend fun getQuickBooksEmployees(@Query("excludeMerged") excludeMerged: Boolean): Response<QuickBooksUserResponse>
    
    @POST("/api/quickBooks/employees")
    suspend fun syncQuickBooksEmployees(@Body request: SyncRequest): Response<QuickBooksSyncResponse>
    
    // CompanyCam endpoints
    @GET("/api/company-cam/project")
    suspend fun getCompanyCamProjects(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("modifiedSince") modifiedSince: String
    ): Response<CompanyCamProjectsResponse>
    
    /**
     * This and the next method post to the same path with the same body; they differ only in how
     * the reply is parsed.
     */
    @POST("/api/company-cam/project/sync")
    suspend fun syncCompanyCamProject(@Body request: SyncRequest): Response<CompanyCamSyncResponse>
    
    /**
     * Parses the sync reply into the generic BaseResponse for callers that need only the common
     * fields.
     */
    @POST("/api/company-cam/project/sync")
    suspend fun syncCompanyCamProjectBase(@Body request: SyncRequest): Response<BaseResponse>
}

/*
 * Declares the Retrofit calls for time punches: manual, automatic and instant punch in and out,
 * active punches for a user or the whole company, punch lists per project or note, hours over a
 * date range, and editing, deleting and reading single punches. Punching in uses POST and punching
 * out uses PATCH, with one shared ClockInOutRequest body, so the same request object feeds both
 * steps. Callers check each Response for success, since Retrofit does not throw on error statuses.
 */
package app.api

import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest
import com.solrolio.entity.response.ActivePunchResponse
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.CompanyActivePunchResponse
import com.solrolio.entity.response.EditPunchResponse
import com.solrolio.entity.response.InstantlyAddPunchesResponse
import com.solrolio.entity.response.ManuallyAddPunchesResponse
import com.solrolio.entity.response.MessageResponse
import com.solrolio.entity.response.PunchHoursResponse
import com.solrolio.entity.response.PunchResponse
import com.solrolio.entity.response.PunchesResponse
import app.annotations.MethodMarker
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PunchApi {
    
    @POST("/api/punch/in")
    suspend fun punchIn(@Body request: ClockInOutRequest): Response<ClockResponse>
    
    @PATCH("/api/punch/out")
    suspend fun punchOut(@Body request: ClockInOutRequest): Response<ClockResponse>
    
    /**
     * Manual, instant and clock punches each have their own request and response types, so the
     * body must match the endpoint chosen.
     */
    @POST("/api/punch/manually")
    suspend fun addManualPunch(@Body request: ManuallyAddPunchRequest): Response<ManuallyAddPunchesResponse>
    
    @MethodMarker
    @GET("/api/punches/active/user")
    suspend fun getActivePunch(@Query("id") userId: String): Response<ActivePunchResponse>
    
    /**
     * The auto variants take the same body as punchIn and punchOut but post to separate "/auto"
     * paths, so the server can tell automatic punches from user actions.
     */
    @POST("/api/punch/in/auto")
    suspend fun autoPunchIn(@Body request: ClockInOutRequest): Response<ClockResponse>
    
    @PATCH("/api/punch/out/auto")
    suspend fun autoPunchOut(@Body request: ClockInOutRequest): Response<ClockResponse>
    
    /**
     * Every parameter is nullable and Retrofit omits null query values: all nulls send a bare
     * request, while id with page 0 and includeTotal true adds just those three parameters.
     */
    @MethodMarker
    @GET("/api/punches/project")
    suspend fun getProjectPunches(
        @Query("id") projectId: String?,
        @Query("page") page: Int?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("includeTotal") includeTotal: Boolean?
    ): Response<PunchesResponse>
    
    /**
     * The result is wrapped in BaseDataResponse and takes no parameters, so it covers the whole
     * current company.
     */
    @MethodMarker
    @GET("/api/punches/active/company")
    suspend fun getCompanyActivePunches(): Response<BaseDataResponse<CompanyActivePunchResponse>>
    
    /**
     * Unlike the project query, the user id and both date bounds are non-null here, so the range
     * must always be closed.
     */
    @MethodMarker
    @GET("/api/punches/user/hours-by-range")
    suspend fun getUserPunchHours(
        @Query("id") userId: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): Response<PunchHoursResponse>
    
    /**
     * Looks up punches by note id, the reverse of the note-by-punch lookup.
     */
    @GET("/api/punches/note")
    suspend fun getNotePunches(@Query("noteId") noteId: String): Response<PunchesResponse>
    
    @DELETE("/api/punch")
    suspend fun deletePunch(@Query("id") punchId: String): Response<MessageResponse>
    
    /**
     * Edits a punch's time through a request body rather than a query id, returning a dedicated
     * EditPunchResponse.
     */
    @PATCH("/api/punch/edit/time")
    suspend fun editPunchTime(@Body request: EditPunchTimeRequest): Response<EditPunchResponse>
    
    @POST("/api/punch/instantly")
    suspend fun addInstantPunch(@Body request: InstantlyAddPunchRequest): Response<InstantlyAddPunchesResponse>
    
    @GET("/api/punch")
    suspend fun getPunch(@Query("id") punchId: String): Response<PunchResponse>
}

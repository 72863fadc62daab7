/*
 * Declares the Retrofit work-log calls: fetching a user's log, exporting it as a link, and
 * managing daily comments, no-punch-in reasons and travel time. Calls address their items in mixed
 * ways, by query, by path segment or inside the body, so each must be used as its annotations
 * show.
 */
package app.api

import app.annotations.MethodMarker
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.DailyCommentRequest
import com.solrolio.entity.request.DeleteTravelTimeRequest
import com.solrolio.entity.request.NoPunchInReasonRequest
import com.solrolio.entity.request.UpdateTravelTimeRequest
import com.solrolio.entity.request.WorkLogXSLXRequest
import com.solrolio.entity.response.DailyCommentResponse
import com.solrolio.entity.response.NoPunchInReasonResponse
import com.solrolio.entity.response.WorkLogResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkLogApi {

    /**
     * A null dateFrom, dateTo or isForPdf is left out of the query, and userId is sent under the
     * name "id".
     */
    @MethodMarker
    @GET("/api/worklog")
    suspend fun getWorkLog(
        @Query("id") userId : String,
        @Query("dateFrom")dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("isForPdf") isForPdf: Boolean?,
    ): Response<WorkLogResponse>

    /**
     * The export returns a Link wrapped in BaseDataResponse.
     */
    @POST("/api/excel")
    suspend fun exportWorkLogToExcel(@Body requestBody: WorkLogXSLXRequest): Response<BaseDataResponse<Link>>

    @POST("/api/daily-comment")
    suspend fun createDailyComment(@Body requestBody: DailyCommentRequest): Response<DailyCommentResponse>

    /**
     * commentId fills the {commentId} path segment, which Retrofit URL-encodes by default.
     */
    @PATCH("/api/daily-comment/{commentId}")
    suspend fun updateDailyComment(@Path("commentId") commentId: String,
                                   @Body requestBody: DailyCommentRequest
    ): Response<DailyCommentResponse>

    @DELETE("/api/daily-comment/{commentId}")
    suspend fun deleteDailyComment(@Path("commentId") commentId: String): Response<BaseResponse>

    /**
     * Creation ties the reason to a user through the "userId" query, while the update below
     * targets the reason's own id in the path.
     */
    @POST("/api/worklog/no-punchin-reason")
    suspend fun createNoPunchInReason(
        @Query (value = "userId") userId: String,
        @Body requestBody: NoPunchInReasonRequest
    ): Response<NoPunchInReasonResponse>

    @PATCH("/api/worklog/noPunchReason/{id}")
    suspend fun updateNoPunchInReason(
        @Path("id") id: String,
        @Body noPunchReasonRequest: NoPunchInReasonRequest
    ): Response<NoPunchInReasonResponse>

    @PUT("/api/travel-time-to-delete")
    suspend fun deleteTravelTime(@Body requestBody: DeleteTravelTimeRequest): Response<Unit>

    @PATCH("/api/travelTime")
    suspend fun updateTravelTime(@Body requestBody: UpdateTravelTimeRequest): Response<Unit>
}

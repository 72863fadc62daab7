/*
 * Declares the Retrofit calls that report location reminders for punch in and punch out, page
 * through notifications and mark them read. The two reminder calls take the same request type and
 * differ only by path.
 */
package app.api

import com.solrolio.entity.request.LocationReminderRequest
import com.solrolio.entity.request.notification.ReadNotificationsRequest
import com.solrolio.entity.response.NotificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {
    
    @POST("/api/notifications/location-reminder/in")
    suspend fun punchInLocationReminder(@Body request: LocationReminderRequest): Response<Unit>
    
    @POST("/api/notifications/location-reminder/out")
    suspend fun punchOutLocationReminder(@Body request: LocationReminderRequest): Response<Unit>
    
    /**
     * Offset-based paging: limit 20 with offset 40 returns items 41 to 60. A null category is left
     * out of the query, so no category filter is sent.
     */
    @GET("/api/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("category") category: String?
    ): Response<NotificationResponse>
    
    @POST("/api/notifications/read")
    suspend fun markNotificationsRead(@Body request: ReadNotificationsRequest): Response<Unit>
}

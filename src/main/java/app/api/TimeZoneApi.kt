/*
 * Declares one Retrofit call that fetches the time-zone list wrapped in BaseDataResponse.
 */
package app.api

import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.timezone.TimeZoneList
import retrofit2.Response
import retrofit2.http.GET

interface TimeZoneApi {

    @GET("/api/timezones")
    suspend fun getTimeZones() : Response<BaseDataResponse<TimeZoneList>>

}

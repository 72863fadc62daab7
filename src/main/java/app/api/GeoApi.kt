/*
 * Declares the single Retrofit call that uploads a GeoDayInfo as JSON; only the status of the
 * reply is kept.
 */
package app.api

import com.solrolio.entity.geo.GeoDayInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GeoApi {
    
    @POST("/api/geo/geoJsonData")
    suspend fun uploadGeoJson(@Body request: GeoDayInfo): Response<Unit>
}

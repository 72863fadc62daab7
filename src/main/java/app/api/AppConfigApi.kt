/*
 * Declares the Retrofit endpoint that fetches the app configs; a non-2xx reply comes back as an
 * unsuccessful Response rather than an exception.
 */
package app.api

import app.annotations.MethodMarker
import com.solrolio.entity.response.AppConfigsResponse
import retrofit2.Response
import retrofit2.http.GET

interface AppConfigApi {
    
    @MethodMarker
    @GET("/api/app-configs")
    suspend fun getAppConfigs(): Response<AppConfigsResponse>
}

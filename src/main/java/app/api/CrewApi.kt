/*
 * Declares the Retrofit calls to create, list, update and delete crews. Update and delete name the
 * crew through an "id" query parameter on the same "/api/crew" path, so the HTTP verb alone tells
 * these requests apart.
 */
package app.api

import com.solrolio.entity.request.CrewRequest
import com.solrolio.entity.response.CrewResponse
import com.solrolio.entity.response.CrewsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CrewApi {
    
    @POST("/api/crew")
    suspend fun createCrew(@Body request: CrewRequest): Response<CrewResponse>
    
    @GET("/api/crew/company")
    suspend fun getCompanyCrews(): Response<CrewsResponse>
    
    /**
     * The crew id goes in the query string and the new values in the JSON body; both are required.
     */
    @PUT("/api/crew")
    suspend fun updateCrew(
        @Query("id") crewId: String,
        @Body request: CrewRequest
    ): Response<CrewResponse>
    
    @DELETE("/api/crew")
    suspend fun deleteCrew(@Query("id") crewId: String): Response<Unit>
}

/*
 * Declares the Retrofit calls for projects: filtered lists, a light list, nearby lookup by
 * coordinates, incremental fetch by update time, single-project read, create, update, delete and
 * log export. Paths begin with "/", so Retrofit resolves them from the root of the base URL's
 * host. Two methods share the "/api/projects" path and differ only in their query parameters.
 */
package app.api

import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ProjectLogXSLXRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.BaseProjectsResponse
import com.solrolio.entity.response.MessageResponse
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.ProjectsNearByResponse
import com.solrolio.entity.response.ProjectsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectApi {
    
    /**
     * Each element of status becomes its own status parameter, so ["a", "b"] yields
     * status=a&status=b. With encoded = true Retrofit does not escape these values, so callers
     * must pass strings that are already URL-encoded. Null dates are omitted.
     */
    @GET("/api/projects")
    suspend fun getProjects(
        @Query(value = "status", encoded = true) status: Array<String>,
        @Query(value = "startDate", encoded = true) startDate: String?,
        @Query(value = "endDate", encoded = true) endDate: String?
    ): Response<ProjectsResponse>
    
    @GET("/api/projects/light")
    suspend fun getLightProjects(): Response<BaseProjectsResponse>
    
    /**
     * Longitude is declared before latitude; a null excludedProjectId is omitted, so no project is
     * excluded.
     */
    @GET("/api/projects/coordinates")
    suspend fun getNearbyProjects(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("excludedProjectId") excludedProjectId: String?
    ): Response<ProjectsNearByResponse>
    
    /**
     * Uses the same path as getProjects but sends only updatedAfter, for fetching projects changed
     * since a given time.
     */
    @GET("/api/projects")
    suspend fun getProjectsUpdatedAfter(@Query("updatedAfter") updatedAfter: String): Response<ProjectsResponse>
    
    @GET("/api/v2/project")
    suspend fun getProjectV2(@Query("id") projectId: String): Response<ProjectResponse>
    
    @POST("/api/project")
    suspend fun createProject(@Body request: CreateProjectRequest): Response<ProjectResponse>
    
    @PATCH("/api/project")
    suspend fun updateProject(@Body request: UpdateProjectRequest): Response<ProjectResponse>
    
    @DELETE("/api/project")
    suspend fun deleteProject(@Query("id") projectId: String): Response<MessageResponse>
    
    /**
     * The projectId is inserted into the path and escaped by Retrofit by default; the reply is a
     * BaseDataResponse holding a Link.
     */
    @POST("/api/excel/project/{projectId}")
    suspend fun exportProjectLog(
        @Path("projectId") projectId: String,
        @Body request: ProjectLogXSLXRequest
    ): Response<BaseDataResponse<Link>>
}

/*
 * Declares the Retrofit task calls: creation and update send request bodies, while lookup, update
 * and deletion pick tasks by an "id" query parameter.
 */
package app.api

import com.solrolio.entity.request.TaskRequest
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.response.TaskResponse
import com.solrolio.entity.response.TasksResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskApi {

    @POST("/api/task")
    suspend fun createTask(@Body requestBody: TaskRequest): Response<TaskResponse>

    /**
     * Retrofit leaves out a null query parameter, so a null dateFrom or dateTo drops that bound
     * from the request.
     */
    @GET("/api/tasks/project")
    suspend fun getTasksForProject(
        @Query("id") id: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo : String?,
        ):
            Response<TasksResponse>

    @PATCH("/api/task")
    suspend fun updateTask(@Query("id") id: String, @Body requestBody: UpdateTaskRequest):
            Response<TaskResponse>

    /**
     * Response<Unit> discards any body, so success is judged by status alone.
     */
    @DELETE("/api/task")
    suspend fun deleteTask(@Query("id") id: String) : Response<Unit>
}

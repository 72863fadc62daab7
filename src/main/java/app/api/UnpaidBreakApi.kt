/*
 * Declares Retrofit calls that delete or replace an unpaid break; both select it by the "id" query
 * parameter and return no body.
 */
package app.api

import com.solrolio.entity.request.UpdateUnpaidBreakRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Query

interface UnpaidBreakApi {

    @DELETE("/api/unpaid-breaks")
    suspend fun deleteUnpaidBreak(
        @Query("id") breakId: String
    ): Response<Unit>

    @PUT("/api/unpaid-breaks")
    suspend fun updateUnpaidBreak(
        @Query("id") breakId: String,
        @Body request: UpdateUnpaidBreakRequest
    ): Response<Unit>
}

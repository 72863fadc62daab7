/*
 * Declares the Retrofit calls to create, list, edit, fetch and delete notes. Notes are listed per
 * project and fetched singly by punch id, linking notes to punches.
 */
package app.api

import com.solrolio.entity.request.EditNoteRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.response.NoteResponse
import com.solrolio.entity.response.NotesResponse
import com.solrolio.entity.response.SingleNoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Query

interface NotesApi {
    
    @POST("/api/notes")
    suspend fun createNote(@Body request: NoteRequest): Response<NoteResponse>
    
    /**
     * A null dateFrom or dateTo leaves that parameter out of the URL, so passing both as null asks
     * for the project's notes with no date filter.
     */
    @GET("/api/notes/project")
    suspend fun getProjectNotes(
        @Query("id") projectId: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?
    ): Response<NotesResponse>
    
    @PATCH("/api/notes")
    suspend fun editNote(
        @Query("id") noteId: String,
        @Body request: EditNoteRequest
    ): Response<NoteResponse>
    
    /**
     * The path is the singular "/api/note" and the key is a punch id, not a note id, so this looks
     * up the note attached to a punch.
     */
    @GET("/api/note")
    suspend fun getNote(@Query("punchId") punchId: String): Response<SingleNoteResponse>
    
    @DELETE("/api/notes")
    suspend fun deleteNote(@Query("id") noteId: String): Response<Unit>
}

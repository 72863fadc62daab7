/*
 * Declares the Retrofit calls for project photos: multipart upload, base64 JSON upload, deletion
 * and listing, plus photo lists for an external integration's projects in full and paged form.
 * Uploads attach the project id in the query, while the integration calls put it in the URL path.
 */
package app.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.request.DeletePhotoRequest
import com.solrolio.entity.request.UploadBase64PhotoRequest
import com.solrolio.entity.response.CompanyCamPhotosResponse
import com.solrolio.entity.response.PhotosResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PhotosApi {
    
    // Multipart upload (multiple parts)
    @Multipart
    @POST("/api/photos")
    suspend fun uploadPhotos(
        @Query("id") projectId: String,
        @Part("images") images: RequestBody?,
        @Part parts: Array<MultipartBody.Part>
    ): Response<PhotosResponse>
    
    // JSON base64 upload
    @POST("/api/project/photos")
    suspend fun uploadPhoto(@Body request: UploadBase64PhotoRequest): Response<BaseResponse>
    
    // Delete photo
    @HTTP(method = "DELETE", path = "/api/photos", hasBody = true)
    suspend fun deletePhoto(@Body request: DeletePhotoRequest): Response<Unit>
    
    // Get photos list
    @GET("/api/photos/project")
    suspend fun getPhotos(
        @Query("id") projectId: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?
    ): Response<PhotosResponse>
    
    // CompanyCam photos
    @GET("/api/company-cam/project/{projectId}/photos")
    suspend fun getCompanyCamPhotos(
        @Path("projectId") projectId: String
    ): Response<CompanyCamPhotosResponse>
    
    /**
     * Same path as the unpaged call; the added page query parameter is the only difference, so
     * callers choose between loading all photos and loading one page.
     */
    @GET("/api/company-cam/project/{projectId}/photos")
    suspend fun getCompanyCamPagedPhotos(
        @Path("projectId") projectId: String,
        @Query("page") page: Int
    ): Response<CompanyCamPhotosResponse>
}

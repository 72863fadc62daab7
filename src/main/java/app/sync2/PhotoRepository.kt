/*
 * Wraps PhotosApi for the photo screens, turning each endpoint's response into a data-source
 * result. The three reads call the API directly, without apiCall. The uploads and the delete go
 * through apiCall. The delete puts its single id in a list and hands it to DeletePhotosLambda.
 */
package app.sync2

import app.datasource.BaseDataSource
import app.api.PhotosApi
import app.api.toDataSourceResult
import com.solrolio.entity.request.UploadBase64PhotoRequest
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoRepository(
    val apiService: PhotosApi
) : BaseDataSource(Dispatchers.IO) {

    // The calls the photo list makes (app/photos3), each answered by its PhotosApi endpoint.
    suspend fun getPhotos(projectId: String, dateFrom: String?, dateTo: String?) =
        apiService.getPhotos(projectId, dateFrom, dateTo).toDataSourceResult()

    suspend fun getCompanyCamPhotos(projectId: String) = apiService.getCompanyCamPhotos(projectId).toDataSourceResult()

    /**
     * The page number goes to the paged CompanyCam endpoint unchanged. loadPageLambda calls the
     * same endpoint, but inside apiCall.
     */
    suspend fun loadPage(projectId: String, page: Int) = apiService.getCompanyCamPagedPhotos(projectId, page).toDataSourceResult()

    /**
     * Sends the photo info body and every file part in one multipart upload for the project.
     */
    suspend fun updatePhotos(projectId: String, photoInfo: RequestBody, photos: Array<MultipartBody.Part>) =
        apiCall { apiService.uploadPhotos(projectId, photoInfo, photos).toDataSourceResult() }

    /**
     * Uploads a single photo whose request carries the base64-encoded data.
     */
    suspend fun uploadBase64Photos(request: UploadBase64PhotoRequest) =
        apiCall { apiService.uploadPhoto(request).toDataSourceResult() }

    // The gallery's delete of the photo it shows.
    suspend fun deletePhoto(photoId: String) = apiCall { DeletePhotosLambda(this, arrayListOf(photoId))() }
}

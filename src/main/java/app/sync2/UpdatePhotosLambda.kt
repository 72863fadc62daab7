package app.sync2

import app.api.toDataSourceResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdatePhotosLambda(
    private val repository: PhotoRepository,
    private val projectId: String,
    private val photoInfo: RequestBody,
    private val photos: Array<MultipartBody.Part>,
) {
    /**
     * The parts go in as one array; an empty array sends no parts.
     */
    suspend operator fun invoke() =
        repository.apiService.uploadPhotos(projectId, photoInfo, photos).toDataSourceResult()
}

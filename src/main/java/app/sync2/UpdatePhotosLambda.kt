package app.sync2

import app.api.toDataSourceResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdatePhotosLambda(
    private val repository: ApiRepository2,
    private val projectId: String,
    private val photoInfo: RequestBody,
    private val photos: Array<MultipartBody.Part>,
) {
    /**
     * The spread operator passes each part as a separate vararg; an empty array sends no parts.
     */
    suspend operator fun invoke() = toDataSourceResult(
        repository.apiService.uploadPhotos(projectId, photoInfo, *photos)
    )
}

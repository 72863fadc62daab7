/*
 * Deletes one photo on the server by wrapping its id in a single-element DeletePhotoRequest.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.DeletePhotoRequest

class DeletePhotoLambda(
    private val repository: PhotoRepository,
    private val photoId: String,
) {
    suspend operator fun invoke() =
        repository.apiService.deletePhoto(DeletePhotoRequest(listOf(photoId))).toDataSourceResult()
}

/*
 * Deletes several photos in one server call; the whole list of ids goes into a single
 * DeletePhotoRequest.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.DeletePhotoRequest

class DeletePhotosLambda(
    private val repository: PhotoRepository,
    private val photoIds: ArrayList<String>,
) {
    suspend operator fun invoke() =
        repository.apiService.deletePhoto(DeletePhotoRequest(photoIds)).toDataSourceResult()
}

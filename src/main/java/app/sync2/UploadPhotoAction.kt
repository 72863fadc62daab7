/*
 * Uploads the base64 photo request through the repository's apiService and returns the response as
 * a DataSourceResult, storing nothing locally.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UploadBase64PhotoRequest

class UploadPhotoAction(
  private val repository: PhotoRepository,
  private val request: UploadBase64PhotoRequest
) {
  suspend operator fun invoke(): DataSourceResult<*> {
    val result = repository.apiService.uploadPhoto(request)
    return result.toDataSourceResult()
  }
}

/*
 * Fetches photos for the given token through the photo API, wrapped by toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

class LogoutLambda(
    private val repository: PhotoRepository,
    private val token: String,
) {
    suspend operator fun invoke() =
        repository.apiService.getCompanyCamPhotos(token).toDataSourceResult()
}

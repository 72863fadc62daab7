/*
 * Loads one numbered page of a project's CompanyCam photos inside apiCall.
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun loadPageLambda(
    repository: PhotoRepository,
    id: String,
    index: Int
) = repository.apiCall { repository.apiService.getCompanyCamPagedPhotos(id, index).toDataSourceResult() }

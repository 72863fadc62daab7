/*
 * Fetches photos through getPhotos inside apiCall. The three strings are passed in the same order
 * that PhotoRepository.getPhotos uses for project id, start date and end date.
 */
package app.sync2

import app.api.toDataSourceResult

suspend fun updateThreeStringsLambda(
    repository: PhotoRepository,
    firstValue: String,
    secondValue: String,
    thirdValue: String,
) = repository.apiCall {
    repository.apiService.getPhotos(firstValue, secondValue, thirdValue).toDataSourceResult()
}

/*
 * Loads the next page of CompanyCam photos for a project with a refId and appends it to the view
 * model's list; without a refId it does nothing. On success it advances page, updates hasMore and
 * refreshes the list, the selection helper and the empty flags. On error it only clears
 * loadingMore and reports the failure.
 */
package app.photos3

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CompanyCamPhotosResponse

suspend fun PhotoListViewModel2.fetchMorePhotos() {
    val refId = projectRef.refId ?: return
    val nextPage = page + 1
    val result = photoRepository.apiCall<CompanyCamPhotosResponse?> {
        photoRepository.loadPage(refId, nextPage)
    }
    if (result is DataSourceResult.Success) {
        page++
        // A full page holds 25 photos; fewer means the last page was reached
        hasMore = (result.data?.photos?.size ?: 0) >= 25
        loadingMore = false
        hideLoading()
        // If the mapper returns null, the existing list and the empty and loading flags are left
        // unchanged.
        photoMapper.toPhotos(result.data?.photos)?.let { newPhotos ->
            val updatedList = photoListLiveData.value?.toMutableList() ?: mutableListOf()
            updatedList.addAll(newPhotos)
            photoListLiveData.value = updatedList
            photoMultiChoiceHelper.setPhotos(updatedList)
            isEmptyLiveData.value = updatedList.isEmpty()
            showEmptyStateLiveData.value = updatedList.isEmpty()
            loadingLiveData.value = false
        }
        hideLoading()
    } else if (result is DataSourceResult.Error) {
        loadingMore = false
        handleError(result.dataSourceError)
    }
}

package app.sync2

import app.api.toDataSourceResult
import app.paging.SearchPagingSource

/**
 * Runs the request inside safeApiCall and passes its arguments on unchanged.
 */
internal suspend fun SyncRepository2.loadPage(pageNo: Int, pageSize: Int, searchString: String) =
    safeApiCall(
        apiCall = {
            api.getPage(
                pageNo, pageSize, searchString
            ).toDataSourceResult()
        }
    )

// Builds a new paging source for the given search text on each call.
internal fun SyncRepository2.pagingSourceFactory(searchString: String): () -> SearchPagingSource {
    // Bound once, so every paging source made by the lambda loads through this repository.
    val pageLoader = this::loadPage
    return { SearchPagingSource(searchString, pageLoader) }
}

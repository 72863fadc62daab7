/*
 * Builds a paged flow of the CompanyCam projects changed since a given instant. The Pager asks
 * CompanyCamProjectPagingSource for pages of 20, and each load calls the integration API through
 * the repository's apiCall. The result then becomes a page with its neighbour keys, or an error.
 */
package app.sync2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.datasource.core.PagingSourceError
import com.solrolio.entity.project.CompanyCamProject
import kotlinx.coroutines.flow.Flow

/** The CompanyCam account's projects changed since [modifiedSince] (an ISO-8601 instant), page by page. */
fun SyncRepository2.getCompanyCamProjects(modifiedSince: String): Flow<PagingData<CompanyCamProject>> =
    Pager(PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false)) {
        CompanyCamProjectPagingSource(this, modifiedSince)
    }.flow

/** Pages count from 1; a page shorter than asked for is the last one. */
class CompanyCamProjectPagingSource(
    private val repository: SyncRepository2,
    private val modifiedSince: String,
) : PagingSource<Int, CompanyCamProject>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CompanyCamProject> {
        // The first load has no key and starts at page 1; later loads get the keys the previous
        // page set.
        val page = params.key ?: 1
        val result = repository.apiCall {
            repository.integrationApi.getCompanyCamProjects(page, params.loadSize, modifiedSince).toDataSourceResult()
        }
        return when (result) {
            is DataSourceResult.Success -> {
                // A success with no body or no project list becomes an empty page, which is
                // shorter than loadSize and so also ends paging.
                val projects = result.data?.projects.orEmpty()
                // Example: with loadSize 20, page 3 returning 20 projects gives keys 2 and 4;
                // returning 7 gives 2 and null, which stops appending.
                LoadResult.Page(projects, if (page == 1) null else page - 1, if (projects.size < params.loadSize) null else page + 1)
            }
            is DataSourceResult.Error -> LoadResult.Error(PagingSourceError(result.dataSourceError))
            else -> LoadResult.Page(emptyList(), null, null)
        }
    }

    /**
     * A null refresh key makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CompanyCamProject>): Int? = null
}

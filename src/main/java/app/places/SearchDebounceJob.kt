/*
 * Watches the owner's query flow and, once the query has been unchanged for 1000 ms, starts a
 * place search on owner.scope.
 */
package app.places

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchDebounceJob(private val owner: PlaceSearchService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops the handling of a query when a newer one arrives.
        owner.queryState.debounce(1000).collectLatest { query ->
            try {
                // A query needs at least three characters: "ab" is skipped and "abc" is searched.
                if (query.isNotEmpty() && query.length >= 3) {
                    // The previous search job is cancelled before the new one is stored in
                    // owner.job.
                    owner.job?.cancel()
                    owner.job = owner.scope.launch(owner.searchContext, block = PlaceSearchCoroutine(owner, query))
                }
            } catch (e: Exception) {
                Timber.i(e, "Avoid crash catch ignored")
            }
        }
    }
}

/*
 * Supplies the phone number region picker with a sorted region list that is filtered live by a
 * search query. The regions are loaded once into allRegions. filteredRegions then recombines that
 * list with searchQueryInput on every change. All flows run in a private scope, which onCleared
 * cancels.
 */
package quarimex.viewmodel

import app.onboarding3.EventViewModel
import app.region.QuariMexLoader
import app.region.RegionViewModel
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PhoneNumberRegionViewModel @Inject constructor(
    private val regionRepository: RegionViewModel
) : EventViewModel() {

    /**
     * This is a private scope, not viewModelScope, so it must be cancelled by hand in onCleared.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Because receiveAsFlow is used, each sent Unit goes to only one collector, and a send
     * suspends until something collects it.
     */
    val searchRequests = Channel<Unit>()
    val searchRequestFlow = searchRequests.receiveAsFlow()

    val searchQueryInput = MutableStateFlow("")
    val searchQuery = searchQueryInput.asStateFlow()

    /**
     * The loader starts immediately because sharing is Eager. Subscribers see an empty list until
     * the load emits.
     */
    private val allRegions: StateFlow<List<PhoneNumberRegion>> = flow<List<PhoneNumberRegion>> {
        val regions = QuariMexLoader(regionRepository).load()

        // Everything from the first '(' is dropped, so "Name (X)" becomes "Name " with its
        // trailing space kept.
        val white = regions.map { region ->
            val filteredName = region.name.substringBefore('(')
            region.copy(name = filteredName)
        }
        val sort = white.sortedWith { firstRegion: PhoneNumberRegion, secondRegion: PhoneNumberRegion ->
            compareValues(firstRegion.name, secondRegion.name)
        }
        emit(sort)
    }.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * Whenever either the query or the region list changes, the filter is recomputed.
     * collectLatest drops a stale result that is still being sent.
     */
    val filteredRegions: StateFlow<List<PhoneNumberRegion>> = channelFlow {
        combine(flow = searchQueryInput, flow2 = allRegions) { query: String, regions: List<PhoneNumberRegion> ->
            if (query.isEmpty() || query.isBlank()) {
                regions
            } else {
                // Codes are matched without the leading "+" the user may type
                regions.filter { region: PhoneNumberRegion ->
                    region.name.contains(query, true) || region.code.contains(
                        query.substringAfter("+"), true
                    )
                }
            }
        }.collectLatest { send(it) }
    }.stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())



    /**
     * The scope is cancelled and the channel closed before super, which stops pending sends and
     * collectors.
     */
    override fun onCleared() {
        coroutineScope.cancel()
        searchRequests.close()
        super.onCleared()
    }
}

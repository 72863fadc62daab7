/*
 * Turns a stream of typed queries into place results delivered through callbacks. Callers write
 * queryState and assign onResults and onError. The collector started in init waits for input to
 * settle, drops repeats, and runs placeSearchCoroutine off the main thread. That search reads the
 * client, converter, formatter and regex held here, and reports failures through reportError.
 */
package app.places

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import geocoding.GeocodingConverter
import app.core.GeocoderAddressFormatter
import timber.log.Timber

@OptIn(FlowPreview::class)
class PlaceSearchService constructor(
    internal val placesClient: PlacesClient,
    internal val geocodingConverter: GeocodingConverter,
    internal val geoAddressUtils: GeocoderAddressFormatter,
) {

    // Scope on the main dispatcher whose children fail independently
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Holds raw query input
    internal val queryState = MutableStateFlow("")

    // Matches "latitude, longitude" input
    internal val coordinateRegex = Regex("^(-?\\d+(\\.\\d+)?),\\s*(-?\\d+(\\.\\d+)?)$")

    // Results and error callbacks
    var onResults: (List<PlaceAddressBase>) -> Unit = {}
    var onError: (String) -> Unit = {}

    private var job: Job? = null

    /**
     * Searches run here, so onResults and onError are invoked on a Default thread, not on the main
     * thread.
     */
    private val searchContext: CoroutineContext = Dispatchers.Default

    // Observes queryState and triggers search with debounce
    init {
        // debounce(300) passes a value only after 300 ms with no newer one. For example, typing
        // "abc" and then adding and deleting "d" within that window settles on "abc" again, which
        // distinctUntilChanged skips. collectLatest cancels a running search when a new value
        // arrives, even a blank one.
        scope.launch {
            queryState
                .debounce(300)
                .distinctUntilChanged()
                .collectLatest { query ->
                if (query.isNotBlank()) {
                    withContext(searchContext) {
                        placeSearchCoroutine(query)
                    }
                }
            }
        }
    }

    // Logs a failed lookup and reports it through onError
    internal fun reportError(e: Exception) {
        val errorMessage = when (e) {
            is ApiException -> "Place not found! Status code: ${e.statusCode}, message: ${e.localizedMessage}"
            else -> "Place not found! Message: ${e.localizedMessage}"
        }
        Timber.d(errorMessage)
        onError(errorMessage)
    }
}

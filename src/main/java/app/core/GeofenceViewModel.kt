/*
 * Keeps the active geofence, network availability and location flag in LiveData and merges them
 * into combined Pair and Triple states that a screen can observe. Address text and the geofence
 * type are derived from the active geofence whenever it changes. Positions are reverse-geocoded
 * through geocodingConverter and geoAddressUtils. The internal project list is what
 * getGeofenceType tests for overlap; clearGeofences resets it under the mutex together with the
 * active geofence.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.confirm.ViewFlags
import app.preferences.flow.AppPreferences
import app.ui.isLargeFontScale
import app.ui.isNonEmpty
import app.ui.unboxOrZero
import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.entity.project.Project
import com.solrolio.enums.GeofenceType
import geocoding.GeocodingConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class GeofenceViewModel(
    private val geocodingConverter: GeocodingConverter,
    resources: Resources,
    private val appPreferences: AppPreferences,
    private val apiRequestValidator: ApiRequestValidator,
    private val geoAddressUtils: GeocoderAddressFormatter
) {

    private val geofenceMapper = ViewFlags()

    private val mainContext: CoroutineContext = Dispatchers.Main.immediate
    private val backgroundContext: CoroutineContext = Dispatchers.Default
    private val mutex = Mutex()

    /**
     * Read by getGeofenceType to test for overlap, and emptied by clearGeofences under the mutex.
     */
    private val projects = arrayListOf<Project>()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val lastUpdateTime: MutableLiveData<Long> = MutableLiveData(0L)
    private val activeGeofence = MutableLiveData<ActiveGeofenceData?>(null)
    val activeGeofenceLive: LiveData<ActiveGeofenceData?> = activeGeofence

    private val hasNetwork: MutableLiveData<Boolean> = MutableLiveData(false)
    private val hasNetworkLive: LiveData<Boolean> = hasNetwork

    // Re-emits whenever any source changes, using the latest value of each source
    val loadingState: MediatorLiveData<Pair<Boolean?, ActiveGeofenceData?>> =
        MediatorLiveData<Pair<Boolean?, ActiveGeofenceData?>>().apply {
            // Slot i of values always holds the latest value from sources[i], and each slot stays
            // null until its source delivers a value, so an emitted Pair can have a null member.
            val sources = arrayOf<LiveData<*>>(hasNetworkLive, activeGeofenceLive)
            val values = arrayOfNulls<Any>(sources.size)
            val update = { value = Pair(values[0] as Boolean?, values[1] as ActiveGeofenceData?) }
            sources.forEachIndexed { index, source ->
                addSource(source) { latest ->
                    values[index] = latest
                    update()
                }
            }
        }

    /**
     * On a large font scale this starts false, and showMap below starts false for the same reason.
     */
    private val isLocationEnabled = MutableLiveData(!resources.isLargeFontScale())
    val stateMerged: MediatorLiveData<Triple<Boolean?, ActiveGeofenceData?, Boolean?>> =
        MediatorLiveData<Triple<Boolean?, ActiveGeofenceData?, Boolean?>>().apply {
            val sources = arrayOf<LiveData<*>>(hasNetwork, activeGeofence, isLocationEnabled)
            val values = arrayOfNulls<Any>(sources.size)
            val update = {
                value = Triple(values[0] as Boolean?, values[1] as ActiveGeofenceData?, values[2] as Boolean?)
            }
            sources.forEachIndexed { index, source ->
                addSource(source) { latest ->
                    values[index] = latest
                    update()
                }
            }
        }

    private val addressResult: MediatorLiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(
            activeGeofence
                .map {
                    // A radius under 10 counts as no address: radius 5 gives null and radius 10
                    // gives the city.
                    if (it == null || it.radius < 10f) null
                    else it.city
                }
                .distinctUntilChanged()
        ) { addr -> value = addr }
    }
    private val addressResultLive: LiveData<String?> = addressResult
    /**
     * This uses the same 10 threshold as addressResult, but reads the full address instead of the
     * city.
     */
    val activeAddress: LiveData<String?> = activeGeofence
        .map { it?.takeIf { a -> a.radius >= 10f }?.address }
        .distinctUntilChanged()

    val projectsState: MediatorLiveData<Pair<Any?, Boolean?>> = MediatorLiveData<Pair<Any?, Boolean?>>().apply {
        val positionFlow = activeGeofence.asFlow().map {
            it?.let { geofence ->
                geofence.lat to geofence.lon
            }
        }

        // combine emits only after all three flows have produced a value. The 50 ms debounce keeps
        // only the last of several preference changes that arrive close together.
        val combinedFlow = combine(
            positionFlow,
            appPreferences.preferencesFlow.debounce(50L),
            lastUpdateTime.asFlow()
        ) { position, preferences, updateTime ->
            Triple(position, preferences, updateTime)
        }

        // distinctUntilChangedBy on the position drops triples whose position is unchanged. For
        // example, setting lastUpdateTime from 0 to 5 while lat and lon stay the same produces no
        // new value here.
        val sources = arrayOf<LiveData<*>>(
            combinedFlow.distinctUntilChangedBy { it.first }.asLiveData(),
            isLoading
        )
        val values = arrayOfNulls<Any>(sources.size)
        val update = { value = Pair(values[0], values[1] as Boolean?) }
        sources.forEachIndexed { index, source ->
            addSource(source) { latest ->
                values[index] = latest
                update()
            }
        }
    }

    val filteredProjects: MediatorLiveData<Pair<Boolean?, Boolean?>> = run {
        val combined = MediatorLiveData<Pair<Boolean?, Boolean?>>().apply {
            val sources = arrayOf<LiveData<*>>(
                activeGeofence.map { it != null }.distinctUntilChanged(),
                isLoading
            )
            val values = arrayOfNulls<Any>(sources.size)
            val update = { value = Pair(values[0] as Boolean?, values[1] as Boolean?) }
            sources.forEachIndexed { index, source ->
                addSource(source) { latest ->
                    values[index] = latest
                    update()
                }
            }
        }
        // Forwards every value of the inner mediator unchanged.
        MediatorLiveData<Pair<Boolean?, Boolean?>>().apply {
            addSource(combined) { value = it }
        }
    }

    /**
     * Falls back to 1000.0 when there is no company or the company has no maximum radius.
     */
    val geofenceRadius: MutableLiveData<Double> = MutableLiveData(
        appPreferences.company?.geofenceMaxRadius?.toDouble() ?: 1000.0
    )
    val defaultRadius: MutableLiveData<Double> = MutableLiveData(50.0)
    /**
     * The type is computed again only when activeGeofence changes, using the projects held at that
     * moment. A later change to the project list does not update it.
     */
    val geofenceType: LiveData<GeofenceType?> = activeGeofence
        .map { geofence ->
            geofence?.let { getGeofenceType(it.lat, it.lon, it.radius) }
        }

    val radiusTextSize: MutableLiveData<Int> =
        MutableLiveData(if (resources.isLargeFontScale()) 2132017378 else 2132017187)

    val showHint: MutableLiveData<Boolean> = MutableLiveData(resources.isLargeFontScale())
    val showMap: MutableLiveData<Boolean> = MutableLiveData(!resources.isLargeFontScale())

    // Reverse-geocodes the geofence position and fills in its address fields
    private suspend fun ActiveGeofenceData.copyWithAddress(): ActiveGeofenceData {
        // Locality and street lines that fail isNonEmpty are stored as null instead of as the
        // formatted text.
        val address = geocodingConverter.reverseGeocode(lat, lon)
        val cityLine = geoAddressUtils.formatCityLine(address)
        address.cityLine = cityLine
        val localityLine = geoAddressUtils.formatLocalityLine(address).takeIf { it.isNonEmpty() }
        val streetLine = geoAddressUtils.formatStreetLine(address).takeIf { it.isNonEmpty() }
        val location = geoAddressUtils.toLocation(address)

        // copy keeps lat, lon, radius and every other field, and replaces only the address parts.
        return this.copy(
            city = location.city,
            stateProvince = location.stateProvince,
            address = location.address,
            locality = localityLine,
            street = streetLine
        )
    }

    // Keeps projects whose geofence edge lies within the company's maximum radius
    private suspend fun filterProjectsNear(list: List<Project>, lat: Double, lon: Double): ArrayList<Project> {
        val maxRadius = appPreferences.company?.geofenceMaxRadius.unboxOrZero()
        val out = arrayListOf<Project>()
        for (p in list) {
            // This throws CancellationException once the calling job is cancelled, so a long list
            // stops being scanned partway through.
            coroutineContext.ensureActive()
            val results = FloatArray(1)
            android.location.Location.distanceBetween(lat, lon, p.location.latitude, p.location.longitude, results)
            // This compares the distance to the project's circle edge: a centre 120 m away with
            // radius 30 gives 90, so the project is kept when maxRadius is at least 90. A null
            // project radius counts as 0.
            if (results[0] - (p.location.radius ?: 0f) <= maxRadius) {
                out.add(p)
            }
        }
        return out
    }

    /**
     * Holding the mutex makes clearing the active geofence and the project list one step for other
     * callers of mutex.withLock.
     */
    suspend fun clearGeofences() = mutex.withLock {
        activeGeofence.value = null
        projects.clear()
    }

    /**
     * Returns OVERLAP for the first project whose circle intersects the given one, where the test
     * is distance < project radius + radius. With a project radius of 50 and radius 30, a distance
     * of 70 gives OVERLAP and a distance of exactly 80 gives NORMAL. An empty project list always
     * gives NORMAL.
     */
    fun getGeofenceType(lat: Double, lon: Double, radius: Float): GeofenceType {
        if (projects.isNotEmpty()) {
            for (project in projects) {
                val location = project.location
                val results = FloatArray(1)
                android.location.Location.distanceBetween(lat, lon, location.latitude, location.longitude, results)
                if (results[0] < (location.radius ?: 0f) + radius) return GeofenceType.OVERLAP
            }
        }
        return GeofenceType.NORMAL
    }

}

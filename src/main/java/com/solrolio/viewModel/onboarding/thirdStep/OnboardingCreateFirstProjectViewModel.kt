/*
 * Backs the onboarding screen where the user places a first project on a map, sets its geofence
 * radius and creates it. The init block connects map and place-search listeners to this view
 * model, sets radius limits, names the project after the user's first name and prefills a location
 * according to the punch-in type. A chosen point goes through selectLocation or showOnMap to a
 * reverse geocode, and then into updateLocation. updateLocation writes into the shared newProject,
 * which createProject later sends. The radius field and the hasSelectedLocation guard are shared
 * across these paths.
 */
package com.solrolio.viewModel.onboarding.thirdStep

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import aj.CameraIdleListener
import aj.LocationErrorListener
import aj.LocationUpdateListener
import aj.MapClickListener
import aj.MapDragListener
import aj.MapLongPressListener
import aj.loadInitialLocation
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.datasource.core.DataSourceResult
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.solrolio.enums.PunchInType
import com.google.android.gms.maps.model.LatLng
import app.location.LocationProvider
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.onboarding3.LocationPermissionViewModel
import app.places.PlaceSearchService
import app.places.PlaceAddressBase
import app.livedata.SingleLiveEvent
import geocoding.GeocodingConverter
import app.preferences.flow.AppPreferences
import app.geofence.MapController
import app.sync2.ProjectRepository
import app.map.MapLayoutParams
import app.core.GeocoderAddressFormatter

/**
 * projectRepository is nullable. When it is null, createProject gets a null result and only hides
 * the loading state. onLocationGranted overrides a hook of LocationPermissionViewModel.
 */
class OnboardingCreateFirstProjectViewModel(
    val googleMapDelegate: MapController,
    val locationProvider: LocationProvider,
    val locationTracker: PlaceSearchService,
    val appPreferences: AppPreferences,
    val geoAddressUtils: GeocoderAddressFormatter,
    val geocodingConverter: GeocodingConverter,
    val resources: Resources,
    val projectRepository: ProjectRepository?,
    val workerHelper: WorkerChainManager,
    val workingScheduleHelper: WorkingHoursChecker
) : LocationPermissionViewModel() {

    /**
     * Holds the address suggestions shown under the search field. It is set to an empty list
     * whenever the search closes.
     */
    internal val mutableProjects = MutableLiveData<List<PlaceAddressBase>>()
    val projects: LiveData<List<PlaceAddressBase>> get() = mutableProjects

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    internal val mutableSaveEnabled = MutableLiveData<Boolean>()
    val saveEnabled: LiveData<Boolean> get() = mutableSaveEnabled

    /**
     * Carries no data. It is raised together with clearing the suggestions, as a signal for the
     * view to refresh.
     */
    internal val mutableAddressRefresh = MutableLiveData<Unit>()
    val addressRefresh: LiveData<Unit> get() = mutableAddressRefresh

    val primaryAddress = MutableLiveData<String?>()
    val hasPrimaryAddress = MutableLiveData<Boolean>()
    val secondaryAddress = MutableLiveData<String?>()
    val isSearching = MutableLiveData<Boolean>()
    val helpText = SingleLiveEvent<String>()
    val distanceLabel = MutableLiveData<String?>()
    val radiusValue = MutableLiveData<Double?>()

    val maxRadiusEvent = SingleLiveEvent<Double>()

    val minRadiusEvent = SingleLiveEvent<Double>()

    /** The first project is created: the onboarding can finish. */
    val navigateAway = SingleLiveEvent<Unit>()

    /**
     * Geofence radius in metres, as updateDistanceLabel appends " m". It sizes the drawn geofence
     * and is copied into the project location as a Float.
     */
    internal var radius = 100.0
    /**
     * When true, every updateLocation call also closes the search, just as onSearchDone does.
     */
    var selectionPending = false
    private var isCurrentLocation = false
    /**
     * One-shot guard, so only the first selectLocation call moves the map and geocodes.
     */
    private var hasSelectedLocation = false
    /**
     * appEventSignal fires only while this is true.
     */
    var isWaitingForAppEvent = false
    private val appEventSignal = SingleLiveEvent<Unit>()

    /**
     * The single project built up over the screen. Location and radius are written here, and
     * createProject sends it.
     */
    val newProject = NewProject()

    init {
        // Set map padding specific to this screen
        googleMapDelegate.mapPadding = MapLayoutParams(0, 0, 0, 240)

        // Each listener receives this view model, so map gestures and camera events can call back
        // into it.
        googleMapDelegate.mapClickCallback =
            CameraIdleListener(this, googleMapDelegate)
        googleMapDelegate.markerFilter =
            MapClickListener(this)
        googleMapDelegate.geofenceStartCallback =
            MapLongPressListener (this)
        googleMapDelegate.geofenceMoveCallback =
            MapDragListener(this)

        // Search results and search errors from the place search are routed back here through
        // these listeners.
        locationTracker.onResults = LocationUpdateListener(this)
        locationTracker.onError = LocationErrorListener(this)

        // init max radius
        val maxRadius = appPreferences.company?.geofenceMaxRadius?.toDouble() ?: 1000.0
        // With the starting radius of 100 and no company value, maxRadius is 1000. The second
        // check passes, so the map limit and maxRadiusEvent both get 1000.
        if (radius < 50.0) {
            minRadiusEvent.value = radius
            googleMapDelegate.geofenceAreaHelper.minRadius = radius
        }
        if (radius <= maxRadius) {
            maxRadiusEvent.value = maxRadius
            googleMapDelegate.geofenceAreaHelper.maxRadius = maxRadius
        }
        // With radius 100, this shows "100 m".
        updateDistanceLabel(radius)

        // Keeps only the text before the first space, or the whole name if it has none. With no
        // user it is empty.
        val firstName = appPreferences.user?.name?.substringBefore(" ") ?: ""
        newProject.name = resources.getString(R.string.fr_create_first_project_name, firstName)

        // Prefill address
        when (appPreferences.user?.punchInType ?: PunchInType.NO_GPS) {
            // A missing user counts as NO_GPS. AUTO and MANUAL raise mutableDenyEvent from the
            // base class instead of prefilling a location.
            PunchInType.AUTO, PunchInType.MANUAL -> {
                mutableDenyEvent.signalAsync()
            }

            // Selects fixed coordinates, either at once when the map is ready or from the map's
            // ready callback.
            PunchInType.NO_GPS -> {
                if (googleMapDelegate.isMapReady()) {
                    val location = LatLng(
                        37.4219983,
                        -122.084
                    )
                    selectLocation(location.latitude, location.longitude)
                } else {
                    googleMapDelegate.onReadyCallback =
                        { selectLocation(37.4219983, -122.084) }
                }
            }

            else -> {}
        }
    }

    /**
     * Moves the camera, geocodes the point and draws the geofence at the current radius. Calls
     * after the first one return at once.
     */
    fun selectLocation(latitude: Double, longitude: Double) {
        if (hasSelectedLocation) {
            return
        }
        hasSelectedLocation = true
        val latLng = LatLng(latitude, longitude)
        googleMapDelegate.animateCameraTo(latLng)
        selectAddressLocation(latitude, longitude)

        googleMapDelegate.showGeofenceAt(LatLng(latitude, longitude), radius)
    }

    /**
     * Select new address for the currently selected location
     */
    fun selectAddressLocation(
        latitude: Double,
        longitude: Double
    ) {
        // Get address and mark whether a primary address is available
        viewModelScope.launch {
            // Get address from location
            val address = geocodingConverter.reverseGeocode(latitude, longitude)
            // Replaces the geocoded address text with its city line. It then stores the requested
            // coordinates, not the geocoder's, so the project sits exactly where the user pointed.
            address.address = geoAddressUtils.formatCityLine(address)
            address.latitude = latitude
            address.longitude = longitude

            // Default arguments mean no camera move and isCurrentLocation false, so this call does
            // not start another geocode.
            updateLocation(geoAddressUtils.toLocation(address))

            val primaryText = geoAddressUtils.formatLocalityLine(address)
            val secondaryText = geoAddressUtils.formatStreetLine(address)

            // Primary address
            primaryText?.let { value ->
                primaryAddress.value = value.trim()
            }
            // When the locality line is null, primaryAddress keeps its previous value and only
            // this flag turns false.
            hasPrimaryAddress.value = primaryText != null

            // Secondary address
            secondaryAddress.value = secondaryText.trim()
        }
    }


    /**
     * Updates the project location and optionally moves the map camera to it.
     *
     * @param location      The location to be updated, so it can be geofenced.
     */
    private fun updateLocation(
        location: Location,
        updateMap: Boolean = false,
        isCurrentLocation: Boolean = false
    ) {
        val project = newProject
        project.location = location
        // Set after the location is assigned, so the new location carries the current radius.
        project.location?.radius = radius.toFloat()
        // Qualified because the parameter shadows the property of the same name.
        this@OnboardingCreateFirstProjectViewModel.isCurrentLocation = isCurrentLocation

        // Move the map camera to the location
        if (updateMap) {
            // A current location only moves the camera. Any other location is also reverse
            // geocoded. That geocode calls back here with updateMap false, which ends the chain.
            if (isCurrentLocation) {
                googleMapDelegate.animateCameraTo(LatLng(location.latitude, location.longitude))
            } else {
                val latitude = location.latitude
                val longitude = location.longitude
                googleMapDelegate.animateCameraTo(LatLng(latitude, longitude))
                selectAddressLocation(latitude, longitude)
            }
        }

        // If a selection is pending
        if (selectionPending) {
            // Same three steps as onSearchDone.
            mutableAddressRefresh.signalAsync()
            mutableProjects.value = emptyList()
            triggerResetNow()
        }
    }

    fun updateDistanceLabel(radius: Double) {
        // toInt truncates, so 99.7 shows as "99 m" and radiusValue becomes 99.0.
        val radiusValueInt = radius.toInt()
        distanceLabel.value = "$radiusValueInt m"
        radiusValue.value = radiusValueInt.toDouble()
    }

    override fun onLocationGranted() {
        // When the map is not ready yet, loading is deferred to its ready callback.
        if (googleMapDelegate.isMapReady()) {
            viewModelScope.launch {
                loadInitialLocation()
            }
        } else {
            // Wait for the map before loading the initial location
            googleMapDelegate.onReadyCallback = {
                viewModelScope.launch {
                    loadInitialLocation()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the map's drawings when the view model is destroyed.
        googleMapDelegate.clearMap()
    }

    fun subscribeAppEvents() {
        // Waits 6 ms after each event and signals only while isWaitingForAppEvent is set. Any
        // exception is printed and ends the collection.
        val subscription = appEventBus.defaultEventFlowCollector
        viewModelScope.launch {
            try {
                subscription.collect {
                    delay(6)
                    if (isWaitingForAppEvent) {
                        appEventSignal.signalAsync()
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun showMapHelpText() {
        helpText.value = resources.getString(R.string.map_add_project_help_text)
    }

    /** Opens the map in the page's map fragment, in the map type last chosen (hybrid when none is stored). */
    fun setupMap(mapFragment: Fragment?) {
        viewModelScope.launch {
            // The map type is read from shared preferences under this key, falling back to 4.
            googleMapDelegate.initMap(mapFragment, appPreferences.sharedPreferences.getInt("project.google.map.type", 4))
        }
    }

    /** The typed query goes to the address search; its results come back as [projects]. */
    fun searchAddress(query: String) {
        locationTracker.queryState.value = query
    }

    /** Closes the search: the keyboard hides and the suggestions clear. */
    fun onSearchDone() {
        mutableAddressRefresh.signalAsync()
        mutableProjects.value = emptyList()
        triggerResetNow()
    }

    /** Moves the project to the picked suggestion; a place found by name is looked up for its position first. */
    fun onSuggestionSelected(suggestion: PlaceAddressBase) {
        // A geo suggestion already carries coordinates. A place suggestion needs an asynchronous
        // fetch that asks only for LAT_LNG. A null placeId does nothing, and a failure with a
        // message shows a toast.
        when (suggestion) {
            is PlaceAddressBase.PlaceGeoAddress -> showOnMap(LatLng(suggestion.latitude, suggestion.longitude))
            is PlaceAddressBase.PlaceAddress -> suggestion.placeId?.let { placeId ->
                locationTracker.placesClient.fetchPlace(FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG)))
                    .addOnSuccessListener { response -> response.place.latLng?.let { showOnMap(it) } }
                    .addOnFailureListener { e -> e.message?.let { showToast(it) } }
            }
        }
        // Runs at once, before any place fetch has completed.
        onSearchDone()
    }

    /**
     * Unlike selectLocation, this path has no hasSelectedLocation guard, so every pick moves the
     * map and the geofence.
     */
    private fun showOnMap(latLng: LatLng) {
        googleMapDelegate.animateCameraTo(latLng)
        selectAddressLocation(latLng.latitude, latLng.longitude)
        googleMapDelegate.showGeofenceAt(latLng, radius)
    }

    /** Creates the first project on the server at the chosen location and radius. */
    fun createProject() {
        // Success hides the loading state before navigating, and a null result hides it too. The
        // Error branch passes only the error to handleError.
        showLoading()
        viewModelScope.launch {
            // The request is built from newProject as it stands when this runs.
            when (val result = projectRepository?.createProject(CreateProjectRequest(newProject))) {
                is DataSourceResult.Success -> {
                    hideLoading()
                    navigateAway.signalAsync()
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
                else -> hideLoading()
            }
        }
    }
}

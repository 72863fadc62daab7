/*
 * Backs a map screen where the user picks a location and geofence radius for a new or edited
 * project, head office or supplier. The init block reads the navigation arguments from the
 * SavedStateHandle, wires the map and place-search callbacks, and sets the radius bounds. A first
 * location then comes from the permission grant, the last device location or a fixed default. That
 * location flows through onLocationSelected, moveCameraTo, reverseGeocode and updateLocation into
 * newProject, and each update refreshes the nearby-project geofences that isInsideAnyGeofence
 * checks against. onContinueClicked posts newProject's location as a result and then navigates
 * according to the screen scenario.
 */
package app.project.editor

import android.content.res.Resources
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.camera.CompanyProgressSync
import app.camera.PunchLambda
import app.clockin.ClockInOutRequestBuilder
import app.core.GeocoderAddressFormatter
import app.core.ApiRequestValidator
import analytics.AnalyticsEvent
import geocoding.GeoAddress
import geocoding.GeocodingConverter
import app.geofence.MapController
import app.livedata.SingleLiveEvent
import app.location.LocationProvider
import app.map.MapLayoutParams
import app.media.capture.ProjectMarkerProvider
import app.onboarding3.LocationPermissionViewModel
import app.places.PlaceAddressBase
import app.places.PlaceSearchService
import app.preferences.flow.AppPreferences
import app.profile2.FileSelectionLambda
import app.profile2.MapCallbackLambda
import app.profile2.ThresholdLambda
import app.ui.projectedit.ActionAddEditProjectFragmentToCreateEditHeadOfficeFragment
import app.ui.projectedit.ActionAddEditProjectFragmentToCreateEditProjectFragment
import app.ui.projectedit.ActionAddEditProjectFragmentToCreateEditSupplierFragment
import app.ui.projectedit.AddEditProjectFragmentArgs
import app.sync2.CompanyRepository
import app.sync2.ProjectRepository
import app.ui.isLargeFontScale
import app.ui.orZero
import app.ui.signalAsync
import app.util2.ProjectGeofenceMapper
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NearByProject
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectScreenScenario
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The constructor takes the map, place-search, repository and formatting collaborators; the init
 * block sets callbacks on several of them, and onCleared detaches part of that wiring.
 */
class AddProjectViewModel(
    internal val googleMapDelegate: MapController,
    private val locationProvider: LocationProvider,
    internal val placeSearchProvider: PlaceSearchService,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val requestValidator: ApiRequestValidator,
    internal val appPreferences: AppPreferences,
    savedStateHandle: SavedStateHandle,
    private val analyticsEngine: AnalyticsCoordinator,
    private val geoAddressUtils: GeocoderAddressFormatter,
    private val geocodingConverter: GeocodingConverter,
    resources: Resources,
    private val updateUserCompanyUpdateHelper: CompanyProgressSync,
    private val projectRepository: ProjectRepository,
    private val projectsMapMarkerProvider: ProjectMarkerProvider,
    internal val companyRepository: CompanyRepository,
    private val projectGeofenceMapper: ProjectGeofenceMapper,
) : LocationPermissionViewModel() {

    private val _placeSuggestions = MutableLiveData<List<PlaceAddressBase>>()
    /**
     * The public property is the same MutableLiveData object as the private one, so observers can
     * also write to it.
     */
    val placeSuggestions: MutableLiveData<List<PlaceAddressBase>> = _placeSuggestions
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading
    private val _isMapBusy = MutableLiveData<Boolean>()
    val isMapBusy: MutableLiveData<Boolean> = _isMapBusy
    /**
     * When true, the next updateLocation call fires navigationEvent, empties the suggestions and
     * calls triggerResetNow; only updateLocation reads it.
     */
    var isPendingMapReset: Boolean = false
    private val _isSaveEnabled = MutableLiveData<Boolean>()
    val isSaveEnabled: MutableLiveData<Boolean> = _isSaveEnabled
    private val _navigationEvent = MutableLiveData<Unit>()
    val navigationEvent: MutableLiveData<Unit> = _navigationEvent
    val address = MutableLiveData<String>()
    val hasAddress = MutableLiveData<Boolean>()
    /**
     * The help text starts hidden when the font scale is large.
     */
    val isHelpTextVisible = MutableLiveData<Boolean>(!resources.isLargeFontScale())
    val city = MutableLiveData<String>()
    val isRadiusVisible = MutableLiveData<Boolean>()
    /**
     * Also carries the optional help text from init, not only errors.
     */
    val errorMessage = SingleLiveEvent<String>()
    val radiusLabel = MutableLiveData<String>()
    val radiusValue: MutableLiveData<Double> = MutableLiveData()
    /**
     * Emitted once from init when the current radius is below 50 m; maxRadiusEvent is emitted when
     * the radius fits the company maximum.
     */
    val minRadiusEvent = SingleLiveEvent<Double>()
    val maxRadiusEvent = SingleLiveEvent<Double>()

    /**
     * True after applyGeocodingResult, false after reverseGeocode, so it records which path set
     * the latest location.
     */
    var isCustomLocation: Boolean = false

    /**
     * Makes onLocationSelected run once per ViewModel; nothing resets it, so any later call, such
     * as a map-ready callback after a default was already applied, is ignored.
     */
    private var isLocationSet = false

    private val _nearbyProject = MutableLiveData<NearByProject>()
    val nearbyProject: MutableLiveData<NearByProject> = _nearbyProject
    val isMapLoaded = MutableLiveData<Boolean>(false)
    val titleResId = MutableLiveData<Int>(
        if (resources.isLargeFontScale()) R.string.add_project_title_large_font else R.string.add_project_title
    )

    /**
     * These two flags start with opposite values, both decided by the font scale.
     */
    val isCompanyLocation = MutableLiveData<Boolean>(resources.isLargeFontScale())
    val isHeadOfficeLocation = MutableLiveData<Boolean>(!resources.isLargeFontScale())

    /**
     * Collects the chosen location with its radius, and in edit mode also the project's name and
     * job code; onContinueClicked posts its location.
     */
    val newProject = NewProject()

    // Navigation arguments read from the saved state
    private val screenState: AddEditProjectFragmentArgs = run {
        // Each argument is optional: a missing key gives null, false or DEFAULT. A present key
        // holding null throws IllegalArgumentException for the non-null arguments, and a type that
        // is neither Parcelable nor Serializable throws UnsupportedOperationException.
        val project: Project? = if (savedStateHandle.contains("projectToEdit")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<Project>("projectToEdit")
        } else {
            null
        }
        val isShowHelpText: Boolean = if (savedStateHandle.contains("isShowHelpText")) {
            savedStateHandle.get<Boolean>("isShowHelpText")
                ?: throw IllegalArgumentException("Argument \"isShowHelpText\" of type boolean does not support null values")
        } else {
            false
        }
        val navigateTo: NavigateTo = if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            NavigateTo.DEFAULT
        }
        val scenario: ProjectScreenScenario = if (savedStateHandle.contains("scenario")) {
            if (!Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<ProjectScreenScenario>("scenario")
                ?: throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value")
        } else {
            ProjectScreenScenario.DEFAULT
        }
        AddEditProjectFragmentArgs(project, isShowHelpText, navigateTo, scenario)
    }
    private val projectToEdit: Project? = screenState.projectToEdit
    /**
     * Edit mode depends only on a project being passed, not on the scenario value.
     */
    private val isEditMode: Boolean = projectToEdit != null

    /**
     * Starts from the edited project's radius, for example 40f becomes 40.0, and falls back to
     * 100.0 m when there is no project or radius.
     */
    var geofenceRadius: Double = projectToEdit?.location?.radius?.toDouble() ?: 100.0
    val nearbyProjects = ArrayList<NearByProject>()
    /**
     * Maps each nearby project's position to its radius; fetchNearbyProjects fills it and
     * isInsideAnyGeofence reads it. Two projects at the same LatLng keep only the later radius.
     */
    private val geofenceRadiusByLatLng = LinkedHashMap<LatLng, Double>()
    /**
     * Kept so the next fetchNearbyProjects call can cancel a fetch that is still running.
     */
    private var nearbyProjectsJob: Job? = null

    init {
        googleMapDelegate.mapPadding = MapLayoutParams(0, 0, 0, 240)
        googleMapDelegate.mapClickCallback = OnMapClick(this, googleMapDelegate)
        googleMapDelegate.markerFilter = OnMarkerClick(this)
        googleMapDelegate.geofenceStartCallback = PunchLambda(this, 1)::invoke
        googleMapDelegate.geofenceMoveCallback = MapCallbackLambda(this, 1)
        googleMapDelegate.geofenceEndCallback = ThresholdLambda(this, 1)
        placeSearchProvider.onResults = FileSelectionLambda(this, 1)
        placeSearchProvider.onError = ShowMessage(this)
        val company = appPreferences.getCompany()
        // Defaults to 1000.0 m when there is no company or no configured maximum.
        val maxCompanyRadius = company?.geofenceMaxRadius?.toDouble() ?: 1000.0
        // The minimum drops to the current radius only when that radius is below 50 m: a radius of
        // 30 sets minRadius to 30, while a radius of 100 leaves the helper's minimum as it was.
        if (geofenceRadius < 50.0){
            minRadiusEvent.setValue(geofenceRadius)
            googleMapDelegate.geofenceAreaHelper.minRadius = geofenceRadius
        }
        // With a radius of 100 and a maximum of 1000, maxRadius becomes 1000. A radius above the
        // company maximum leaves the helper's maximum unchanged and sends no event.
        if (geofenceRadius <= maxCompanyRadius){
            maxRadiusEvent.setValue(maxCompanyRadius)
            googleMapDelegate.geofenceAreaHelper.maxRadius = maxCompanyRadius
        }
        updateRadiusLabel(geofenceRadius)
        // A missing user or punch type counts as NO_GPS. AUTO and MANUAL fire the deny event,
        // while NO_GPS places the map at fixed coordinates.
        when (appPreferences.getUser()?.punchInType ?: PunchInType.NO_GPS) {
            PunchInType.AUTO, PunchInType.MANUAL -> mutableDenyEvent.signalAsync()
            PunchInType.NO_GPS -> {
                fun applyDefault() {
                    val default = LatLng(37.4219983, -122.084)
                    onLocationSelected(default.latitude, default.longitude)
                }
                // Runs the default now if the map is ready, otherwise stores it in
                // onReadyCallback, the same property onLocationGranted assigns.
                if (googleMapDelegate.isMapReady()) {
                    applyDefault()
                } else {
                    googleMapDelegate.onReadyCallback = {
                        applyDefault()
                    }
                }
            }
            else -> Unit
        }
        // Editing needs a project with a location, because the !! throws otherwise. The radius row
        // shows only above 60 m, so 50 hides it and 100 shows it, and a null radius leaves the
        // flag unset.
        if (isEditMode) {
            projectToEdit?.location!!.radius?.let { radius ->
                isRadiusVisible.setValue(radius > 60f)
            }
        } else {
            analyticsEngine.logEvent(AnalyticsEvent.ADD_PROJECT_SCREEN_APPEARED)
        }
        // Company sync progress drives the loading state and routes errors to handleError;
        // onCleared sets these three callbacks back to null.
        updateUserCompanyUpdateHelper.onSyncStart = { showLoading() }
        updateUserCompanyUpdateHelper.onComplete = { hideLoading() }
        updateUserCompanyUpdateHelper.onError = { error ->
            val dataSourceError = error.dataSourceError
            handleError(dataSourceError)
        }
        // The help text goes out through the errorMessage event only when the arguments ask for
        // it.
        if (screenState.isShowHelpText) errorMessage.setValue(resources.getString(R.string.add_project_help_text))
    }

    /**
     * Edit mode centres on the project's saved coordinates, while a new project uses the last
     * device location; both wait for the map when it is not ready. Because onLocationSelected runs
     * only once, whichever of this path and the NO_GPS default runs first decides the starting
     * point.
     */
    override fun onLocationGranted() {
        if (isEditMode) {
            screenState.projectToEdit?.let { project ->
                if (googleMapDelegate.isMapReady()) {
                    onLocationSelected(
                        project.location!!.latitude, project.location!!.longitude
                    )
                } else {
                    googleMapDelegate.onReadyCallback = {
                        onLocationSelected(
                            project.location!!.latitude, project.location!!.longitude
                        )
                    }
                }
            }
        } else {
            if (googleMapDelegate.isMapReady()) {
                fetchLastLocation()
            } else {
                googleMapDelegate.onReadyCallback = {
                    fetchLastLocation()
                }
            }
        }
    }

    /**
     * A thrown error or a null last location is dropped silently, which leaves no location
     * selected.
     */
    private fun fetchLastLocation() {
        viewModelScope.launch {
            runCatching { locationProvider.awaitLastLocation() }.getOrNull()?.let { lastLocation ->
                onLocationSelected(lastLocation.latitude, lastLocation.longitude)
            }
        }
    }

    /**
     * Builds the centre of the geofence being placed from newProject, passing each coordinate
     * through orZero when there is no location.
     */
    private fun getCurrentLatLng() = with(newProject) {
        LatLng(
            this.location?.latitude.orZero(),
            this.location?.longitude.orZero()
        )
    }

    /**
     * Two circles overlap when the distance between their centres is less than the sum of their
     * radii. For example, with a nearby radius of 100, a geofenceRadius of 100 and a distance of
     * 150, the check 150 < 200 returns true, and 250 returns false. Circles that only touch do not
     * count, and an empty map returns false. The return inside forEach leaves the whole function
     * on the first overlap.
     */
    fun isInsideAnyGeofence(): Boolean {
        if (geofenceRadiusByLatLng.isEmpty()) return false

        geofenceRadiusByLatLng.forEach { (latLng, radius) ->
            val distance = FloatArray(1)
            // Writes the distance in metres into distance[0].
            android.location.Location.distanceBetween(
                getCurrentLatLng().latitude,
                getCurrentLatLng().longitude,
                latLng.latitude,
                latLng.longitude,
                distance
            )

            if (distance[0] < radius + geofenceRadius) {
                return true
            }
        }

        return false
    }

    /**
     * Handles a chosen place. The address field is replaced by the formatted city line before
     * conversion so the Location carries it. Passing isCustom as true makes updateLocation only
     * animate the camera, with no second reverse geocode. The address text changes only when a
     * locality line exists; otherwise it keeps its old value while hasAddress turns false.
     */
    fun applyGeocodingResult(geoAddress: GeoAddress) {
        geoAddress.address = geoAddressUtils.formatCityLine(geoAddress)
        updateLocation(geoAddressUtils.toLocation(geoAddress), true, true)
        val cityLine: String? = geoAddressUtils.formatLocalityLine(geoAddress)
        val streetLine: String = geoAddressUtils.formatStreetLine(geoAddress)
        cityLine?.let { address.setValue(it.trim()) }
        hasAddress.setValue(cityLine != null)
        city.setValue(streetLine.trim())
        googleMapDelegate.showGeofenceAt(LatLng(geoAddress.latitude, geoAddress.longitude), geofenceRadius)
    }

    /** The confirmed location keeps the radius last chosen on the slider. */
    fun onConfirmLocation() {
        newProject.location?.radius = geofenceRadius.toFloat()
    }

    /**
     * The reverse geocode started here calls updateLocation with moveCamera set to false, so the
     * camera move does not repeat.
     */
    fun moveCameraTo(latitude: Double, longitude: Double){
        googleMapDelegate.animateCameraTo(LatLng(latitude, longitude))
        reverseGeocode(latitude, longitude)
    }

    /**
     * The location is posted for every scenario before the switch, including the scenarios that
     * only go back or do nothing. Creation scenarios open the matching create screen, the update
     * and edit scenarios go back, and any other value, such as DEFAULT, only posts.
     */
    fun onContinueClicked() {
        postResult(
            bundleOf("location" to newProject.location),
            "result.location"
        )
        when (screenState.scenario) {
            ProjectScreenScenario.CREATE_FIRST_PROJECT, ProjectScreenScenario.CREATE_PROJECT -> navigateTo(
                ActionAddEditProjectFragmentToCreateEditProjectFragment(
                        screenState.scenario,
                        screenState.navigateTo,
                        null,
                        null
                )
            )

            ProjectScreenScenario.CREATE_HEAD_OFFICE -> {
                analyticsEngine.logEvent(AnalyticsEvent.CONFIRM_HEAD_OFFICE_LOCATION_BTN_TAPPED)
                navigateTo(
                    ActionAddEditProjectFragmentToCreateEditHeadOfficeFragment(
                        screenState.scenario,
                        screenState.navigateTo,
                        null
                    )
                )
            }

            ProjectScreenScenario.CREATE_SUPPLIER -> {
                navigateTo(
                    ActionAddEditProjectFragmentToCreateEditSupplierFragment(
                        screenState.scenario,
                        screenState.navigateTo,
                        null
                    )
                )
            }

            ProjectScreenScenario.UPDATE_PROJECT,
            ProjectScreenScenario.EDIT_HEAD_OFFICE,
            ProjectScreenScenario.EDIT_SUPPLIER -> navigateBack()

            else -> Unit
        }
    }

    /**
     * Every new location takes the current geofenceRadius, so the stored radius matches the
     * slider. With moveCamera set, a custom location only animates the camera, while a non-custom
     * one goes through moveCameraTo, which also reverse geocodes and comes back here with
     * moveCamera set to false.
     */
    fun updateLocation(location: Location, moveCamera: Boolean, isCustom: Boolean) {
        newProject.location = location
        newProject.location?.radius = geofenceRadius.toFloat()

        isCustomLocation = isCustom
        if (moveCamera) {
            if (isCustom) {
                googleMapDelegate.animateCameraTo(LatLng(location.latitude, location.longitude))
            } else {
                moveCameraTo(location.latitude, location.longitude)
            }
        }
        if (isPendingMapReset) {
            _navigationEvent.signalAsync()
            _placeSuggestions.setValue(emptyList())
            triggerResetNow()
        }
        // Every call starts a new fetch and cancels the earlier one.
        fetchNearbyProjects(location)
    }

    private fun fetchNearbyProjects(location: Location) {
        // Cancelling first stops a slower, older response from writing over the results for a
        // newer location.
        nearbyProjectsJob?.cancel()
        nearbyProjectsJob = viewModelScope.launch {
            val projects = projectRepository.getNearByProjects(location.latitude, location.longitude)
            // Clearing before adding replaces the data with this result. Only the latest fetch
            // gets here.
            nearbyProjects.clear()
            nearbyProjects.addAll(projects)
            geofenceRadiusByLatLng.clear()
            // Until a fetch completes, the previous results stay in both collections.
            geofenceRadiusByLatLng.putAll(projectGeofenceMapper.map(projects))
        }
    }

    /**
     * For a new project, the first point centres the camera, starts reverse geocoding and draws a
     * geofence of geofenceRadius. In edit mode it uses the project's own radius and copies its
     * location, name and job code into newProject. The reverse geocode started by moveCameraTo can
     * later replace that location through updateLocation.
     */
    fun onLocationSelected(latitude: Double, longitude: Double) {
        if (isLocationSet) return // guard
        isLocationSet = true
        if (!isEditMode) {
            moveCameraTo(latitude, longitude)
            googleMapDelegate.showGeofenceAt(LatLng(latitude, longitude), geofenceRadius)
        } else {
            projectToEdit?.let {
                val projectLatLng = LatLng(it.location!!.latitude, it.location!!.longitude)
                // Falls back to 100f when the edited project has no radius.
                val radius = screenState.projectToEdit?.location?.radius?.toFloat() ?: 100f
                moveCameraTo(projectLatLng.latitude, projectLatLng.longitude)
                googleMapDelegate.showGeofenceAt(projectLatLng, radius.toDouble())
                newProject.location = it.location
                newProject.name = it.name
                newProject.jobCode = it.jobCode
            }
        }
    }

    /**
     * The result's coordinates are overwritten with the requested point, so the Location built
     * from it matches where the camera was moved rather than the geocoder's match. The update uses
     * moveCamera set to false, which ends the chain started by moveCameraTo.
     */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            geocodingConverter.reverseGeocode(latitude, longitude).let {
                it.address = geoAddressUtils.formatCityLine(it)
                it.latitude = latitude
                it.longitude = longitude

                val location = geoAddressUtils.toLocation(it)

                updateLocation(location, moveCamera = false, isCustom = false)

                val cityAddress = geoAddressUtils.formatLocalityLine(it)
                val streetAddress = geoAddressUtils.formatStreetLine(it)
                cityAddress?.let { v -> address.setValue(v.trim()) }
                hasAddress.setValue(cityAddress != null)
                city.setValue(streetAddress.trim())
            }
        }
    }

    /**
     * A marker tap closes the place suggestions, as picking a suggestion does, before the tapped
     * project is selected.
     */
    fun clearNearbySelection() {
        _placeSuggestions.setValue(emptyList())
    }

    /**
     * Truncates toward zero, so 123.9 shows as "123 m" and radiusValue becomes 123.0.
     */
    fun updateRadiusLabel(value: Double) {
        val intValue = value.toInt()
        radiusLabel.setValue("$intValue m")
        radiusValue.setValue(intValue.toDouble())
    }

    /**
     * Clears the map, drops the sync helper's callbacks to this ViewModel and cancels the
     * place-search scope, which stops any search still running.
     */
    override fun onCleared() {
        super.onCleared()
        googleMapDelegate.clearMap()
        updateUserCompanyUpdateHelper.onSyncStart = null
        updateUserCompanyUpdateHelper.onComplete = null
        updateUserCompanyUpdateHelper.onError = null
        placeSearchProvider.scope.cancel()
    }

}

/*
 * Drives the map screen where a user picks a project or head-office location and a geofence radius
 * before going on to the next step. The first init block reads navigation arguments from
 * SavedStateHandle; a non-null project means edit mode, otherwise add mode. Map, marker and
 * project callbacks are set to listener objects that get this ViewModel, and map moves run through
 * moveMapTo, selectAddressLocation and applySelectedLocation, which reverse-geocode the point,
 * store it in newProject and start loading nearby projects. The radius is kept in geofenceRadius
 * and copied into newProject.location whenever either one changes. onConfirmClicked passes
 * newProject.location to the navigation direction chosen by the arguments.
 */
package com.solrolio.viewModel.addEditProject

import analytics.AnalyticsEvent
import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import callbacks.CameraIdleListener
import callbacks.CameraMoveListener
import callbacks.CircleClickListener
import callbacks.CurrentLocationLoader
import callbacks.MapClickListener
import app.map3.MapReadyListener
import callbacks.MarkerClickListener
import callbacks.NearByProjectsLoader
import callbacks.ProjectClickListener
import callbacks.ProjectSelectListener
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NearByProject
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.enums.HeadOfficeMode
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.PunchInType
import com.google.android.gms.maps.model.LatLng
import app.camera.CompanyProgressSync
import app.livedata.SingleLiveEvent
import app.ui.call
import app.clockin.ClockInOutRequestBuilder
import geocoding.GeocodingConverter
import app.location.LocationProvider
import java.io.Serializable
import kotlinx.coroutines.launch
import mapstyle.MapPadding
import mapview.GoogleMapDelegate
import navigation.AddEditProjectArgs
import navigation.AddHeadOfficeDirection
import navigation.EditHeadOfficeDirection
import navigation.ProjectLocationDirection
import nearby.NearByProjectItem
import nearby.ProjectMapController
import app.ui.orZero
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.sync2.UserRepository
import settings.SettingsStore
import analytics.AnalyticsTracker
import utils.GeoAddressUtils
import utils.RequestValidator

class AddEditProjectViewModel(
    private val googleMapDelegate: GoogleMapDelegate,
    private val locationProvider: LocationProvider,
    private val mapController: ProjectMapController,
    private val projectFieldsHelper: ClockInOutRequestBuilder,
    private val requestValidator: RequestValidator,
    private val appPreferences: AppPreferences,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val geoAddressUtils: GeoAddressUtils,
    private val geocodingConverter: GeocodingConverter,
    resources: Resources,
    private val updateUserCompanyUpdateHelper: CompanyProgressSync,
    private val projectRepository: ProjectRepository,
    private val settingsStore: SettingsStore,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val _nearByProjects = MutableLiveData<List<NearByProjectItem>>()
    val nearByProjects: MutableLiveData<List<NearByProjectItem>> = _nearByProjects

    private val _locationSelected = MutableLiveData<Boolean>()
    val locationSelected: MutableLiveData<Boolean> = _locationSelected

    private val _validationError = MutableLiveData<Boolean>()
    val validationError: MutableLiveData<Boolean> = _validationError

    private val _locationFromMap = MutableLiveData<Boolean>()
    val locationFromMap: MutableLiveData<Boolean> = _locationFromMap

    private val _mapState = MutableLiveData<Unit>()
    val mapState: MutableLiveData<Unit> = _mapState

    val address = MutableLiveData<String>()
    val addressEnabled = MutableLiveData<Boolean>()
    val addressText = MutableLiveData<String>()
    val addressValid = MutableLiveData<Boolean>()
    val addressSearchEvent = SingleLiveEvent<String>()
    val radiusText = MutableLiveData<String>()
    val radius = MutableLiveData<Double>()
    val radiusEvent = SingleLiveEvent<Double>()
    val maxRadiusEvent = SingleLiveEvent<Double>()


    private val _nearByProject = MutableLiveData<NearByProject>()
    val nearByProject: MutableLiveData<NearByProject> = _nearByProject

    private val isNearByLive = MutableLiveData(false)

    /**
     * Guards onMapLocationChanged so that only its first call per ViewModel instance takes effect;
     * later calls return at once.
     */
    private var isLocationRequested: Boolean = false

    private var isLocationSelected: Boolean = false
    /**
     * Holds the isNearByProjectSelected flag from the last applySelectedLocation call.
     */
    private var isLocationFromMap: Boolean = false
    val newProject = NewProject()
    val navigationArgs: AddEditProjectArgs

    // Reads the navigation arguments passed to this screen
    init {
        // The "projectToEdit" key must exist, but its value may be null, which selects add mode.
        // "isShowHelpText" must exist and be non-null. "navigateTo" is optional and falls back to
        // NavigateTo.DEFAULT, but when present it must not be null.
        if (!savedStateHandle.contains("projectToEdit")) {
            throw IllegalArgumentException("Required argument \"projectToEdit\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
            !Serializable::class.java.isAssignableFrom(Project::class.java)
        ) {
            throw UnsupportedOperationException(
                Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val project = savedStateHandle.get<Project>("projectToEdit")
        if (!savedStateHandle.contains("isShowHelpText")) {
            throw IllegalArgumentException("Required argument \"isShowHelpText\" is missing and does not have an android:defaultValue")
        }
        val isShowHelpText = savedStateHandle.get<Boolean>("isShowHelpText")
            ?: throw IllegalArgumentException("Argument \"isShowHelpText\" of type boolean does not support null values")
        val navigateTo: NavigateTo
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            navigateTo = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateTo = NavigateTo.DEFAULT
        }
        navigationArgs = AddEditProjectArgs(project, isShowHelpText, navigateTo)
    }

    /**
     * Kotlin runs initializers in declaration order, so these fields are set after the first init
     * block has built navigationArgs and before the second init block reads them. Moving them
     * above the first init block would read navigationArgs before it is assigned.
     */
    private val projectToEdit: Project? = navigationArgs.project
    private val isEditMode: Boolean = projectToEdit != null
    /**
     * Starts at 100 m; the next init block replaces it with the edited project's radius when there
     * is one.
     */
    private var geofenceRadius: Double = 100.0
    private val nearByProjectList = arrayListOf<NearByProject>()
    /**
     * Maps each nearby project's centre to its radius. isNearAnotherProject adds that radius to a
     * distance in meters, so the values are meters.
     */
    private val nearByProjectLocations = mutableMapOf<LatLng, Double>()

    //////////////////// LIFE CYCLE ////////////////////////////////

    init {
        geofenceRadius = projectToEdit?.location?.radius?.toDouble() ?: 100.0
        googleMapDelegate.padding = MapPadding(0, 0, 0, 240)
        googleMapDelegate.onCameraIdle = CameraIdleListener(this, googleMapDelegate)
        googleMapDelegate.onMapClick = MapClickListener(this)
        googleMapDelegate.onMarkerClick = MarkerClickListener(this)
        googleMapDelegate.onCircleClick = CircleClickListener(this)
        googleMapDelegate.onCameraMove = CameraMoveListener(this)
        mapController.onProjectClick = ProjectClickListener(this)
        mapController.onProjectSelect = ProjectSelectListener(this)

        // Without a company limit the maximum is 1000 m. Traces: a radius of 30 passes both
        // checks, so min becomes 30 and max becomes 1000. A radius of 100 passes only the second
        // check. A radius of 1500 with max 1000 passes neither, so geofenceConfig keeps its own
        // limits.
        val maxRadius = appPreferences.getCompany()?.geofenceMaxRadius?.toDouble() ?: 1000.0
        val geofenceConfig = googleMapDelegate.geofenceConfig
        if (geofenceRadius < 50.0) {
            radiusEvent.setValue(geofenceRadius)
            geofenceConfig.minRadius = geofenceRadius
        }
        if (geofenceRadius <= maxRadius) {
            maxRadiusEvent.setValue(maxRadius)
            geofenceConfig.maxRadius = maxRadius
        }
        updateRadius(geofenceRadius)

        // A missing user counts as NO_GPS. AUTO and MANUAL fire locationPermissionRequest. NO_GPS
        // either waits for the map through MapReadyListener or, once the map is ready, goes
        // straight to the fixed coordinates below.
        when (appPreferences.getUser()?.punchInType ?: PunchInType.NO_GPS) {
            PunchInType.AUTO, PunchInType.MANUAL -> {
                locationPermissionRequest.call()
            }

            PunchInType.NO_GPS -> {
                if (googleMapDelegate.isMapReady().not()) {
                    googleMapDelegate.onMapReady = MapReadyListener(this)
                }
                else {
                    // Fixed position used when punch-in works without GPS
                    val fixedLocation = LatLng(37.4219983, -122.084)
                    onMapLocationChanged(fixedLocation.latitude, fixedLocation.longitude)
                }
            }
            else -> {
            }
        }
        if (isEditMode) {
            if (projectToEdit != null) {
                val radius = projectToEdit.location!!.radius
                // Edit mode only, and only when the saved radius is non-null: 60 gives false, 61
                // gives true.
                if (radius != null) addressValid.setValue(radius > 60)
            }
        }
        else{
            analytics.track(AnalyticsEvent.ADD_PROJECT_SCREEN_APPEARED)
        }

        // Sends the helper's loading and error callbacks to the base ViewModel's loading and error
        // handling. onCleared sets them back to null so the helper keeps no lambdas that capture
        // this cleared ViewModel.
        updateUserCompanyUpdateHelper.onLoadingStarted = { showLoading() }
        updateUserCompanyUpdateHelper.onLoadingFinished = { hideLoading() }
        updateUserCompanyUpdateHelper.onError = { handleError(it.dataSourceError) }

        if(navigationArgs.isShowHelpText){
            addressSearchEvent.setValue(resources.getString(R.string.map_add_project_help_text))
        }
    }

    override fun onCleared() {
        super.onCleared()
        googleMapDelegate.clear()
        updateUserCompanyUpdateHelper.onLoadingStarted = null
        updateUserCompanyUpdateHelper.onLoadingFinished = null
        updateUserCompanyUpdateHelper.onError = null
    }

    /**
     * Edit mode centres on the project's saved coordinates. Add mode launches
     * CurrentLocationLoader. If the map is not ready yet, the work is put in onMapReady, which is
     * the same property the NO_GPS branch of init may already have set.
     */
    override fun loadInitialLocation() {
        if (isEditMode) {
            val project = navigationArgs.project
            if (project != null) {
                if (googleMapDelegate.isMapReady()) {
                    onMapLocationChanged(project.location!!.latitude, project.location!!.longitude)
                } else {
                    googleMapDelegate.onMapReady = {
                        val latitude = project.location!!.latitude
                        val longitude = project.location!!.longitude
                        onMapLocationChanged(latitude, longitude)
                    }
                }
            }
        } else if (googleMapDelegate.isMapReady()) {
            viewModelScope.launch(block = CurrentLocationLoader(this))
        } else {
            googleMapDelegate.onMapReady = {
                viewModelScope.launch(block = CurrentLocationLoader(this))
            }
        }
    }

    //////////////////////// METHODS ////////////////////////////////

    fun onConfirmClicked(){
        // In the head-office branch, both modes pass the same arguments and differ only in the
        // direction type. In add mode, projectToEdit is null, so headOffice is null.
        if (navigationArgs.navigateTo == NavigateTo.HEAD_OFFICE) {
            analytics.track(AnalyticsEvent.CONFIRM_HEAD_OFFICE_LOCATION_BTN_TAPPED)
            if (isEditMode) {
                val headOffice = projectToEdit?.toHeadOffice()
                val location = newProject.location
                navigate(EditHeadOfficeDirection(headOffice, location, NavigateTo.DEFAULT, HeadOfficeMode.SETUP))
            } else {
                val headOffice = projectToEdit?.toHeadOffice()
                val location = newProject.location
                navigate(AddHeadOfficeDirection(headOffice, location, NavigateTo.DEFAULT, HeadOfficeMode.SETUP))
            }
        } else {
            val location = newProject.location
            navigate(ProjectLocationDirection(projectToEdit, location, navigationArgs.navigateTo))
        }
    }

    //////////////////////// HELPER FUNCTIONS ////////////////////////////////

    private fun applySelectedLocation(
        location: Location,
        move: Boolean,
        isNearByProjectSelected: Boolean
    ) {
        // Writes geofenceRadius into the new location so the radius the user chose is kept and not
        // whatever radius the geocoded location carried.
        newProject.location = location
        newProject.location?.radius = geofenceRadius.toFloat()
        isLocationFromMap = isNearByProjectSelected
        // A nearby-project pick only moves the camera. Other picks go through moveMapTo, which
        // also reverse-geocodes the point again.
        if (move) {
            if (isNearByProjectSelected) googleMapDelegate.moveCamera(
                LatLng(location.latitude, location.longitude)
            ) else moveMapTo(location.latitude, location.longitude)
        }
        // When a location was already selected, this signals mapState, empties the visible nearby
        // list and calls resetState before the new nearby load starts.
        if (isLocationSelected) {
            _mapState.call()
            _nearByProjects.setValue(emptyList())
            resetState()
        }
        viewModelScope.launch(block = NearByProjectsLoader(this, location))
    }


    fun currentLatLng() = LatLng(
        newProject.location?.latitude.orZero(),
        newProject.location?.longitude.orZero()
    )


    /**
     * Two geofences overlap when the distance between their centres is less than the sum of their
     * radii. Example: own radius 100, other radius 50 and a distance of 140 m give 140 < 150, so
     * the result is true. Location.distanceBetween writes meters into distance[0].
     */
    fun isNearAnotherProject(): Boolean {
        if (nearByProjectLocations.isEmpty())
            return false
        for (location in nearByProjectLocations) {
            val distance = FloatArray(1)
            android.location.Location.distanceBetween(
                currentLatLng().latitude,
                currentLatLng().longitude,
                location.key.latitude,
                location.key.longitude,
                distance
            )
            if (distance[0] < (geofenceRadius + location.value)) {
                return true
            }
        }
        return false
    }

    fun onMapLocationChanged(latitude: Double, longitude: Double) {
        if (isLocationRequested)
            return
        isLocationRequested = true
        // In edit mode the passed coordinates are ignored and the project's own location is used.
        // A missing radius falls back to 100. The project's location, name and job code are also
        // copied into newProject.
        if (isEditMode.not()) {
            moveMapTo(latitude, longitude)
            googleMapDelegate.drawGeofence(LatLng(latitude, longitude), geofenceRadius, true)
        } else {
            projectToEdit?.let {
                val latLng = LatLng(it.location!!.latitude, it.location!!.longitude)
                val projectRadius = navigationArgs.project?.location?.radius ?: 100.0F
                moveMapTo(latLng.latitude, latLng.longitude)
                googleMapDelegate.drawGeofence(latLng, projectRadius.toDouble(), true)
                newProject.location = it.location
                newProject.name = it.name
                newProject.jobCode = it.jobCode
            }
        }
    }

    /**
     * The text and the LiveData show whole meters, but the stored radius keeps the fraction.
     * Example: 125.7 gives "125 m" and 125.0, while geofenceRadius stays 125.7.
     */
    fun updateRadius(value: Double) {
        val meters = value.toInt()
        geofenceRadius = value
        newProject.location?.radius = geofenceRadius.toFloat()
        radiusText.setValue("$meters m")
        radius.setValue(meters.toDouble())
    }

    /**
     * Moves the camera first and then starts the reverse-geocoding chain for the same point.
     */
    fun moveMapTo(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        googleMapDelegate.moveCamera(latLng)
        selectAddressLocation(latitude, longitude)
    }

    fun selectAddressLocation(latitude: Double, longitude: Double) {
        // Runs in viewModelScope, so the geocoding result is dropped if the ViewModel is cleared
        // first. A null address changes nothing.
        viewModelScope.launch {
            val geoAddress = geocodingConverter.getAddress(latitude, longitude)
            if (geoAddress != null) {
                geoAddress.fullAddress = geoAddressUtils.getFullAddress(geoAddress)
                geoAddress.latitude = latitude
                geoAddress.longitude = longitude
                // move is false because moveMapTo has already placed the camera. With true and a
                // non-nearby pick, applySelectedLocation would call moveMapTo again and start
                // another geocoding round.
                applySelectedLocation(
                    geoAddressUtils.toLocation(geoAddress),
                    false,
                    false
                )
                val addressLine = geoAddressUtils.getAddressText(geoAddress)
                val verbalLocation = geoAddressUtils.getVerbalLocation(geoAddress)
                // A missing address line leaves the previous address in place and only turns
                // addressEnabled off.
                if (addressLine != null) {
                    address.setValue(addressLine.trim())
                }
                addressEnabled.setValue(addressLine != null)
                addressText.setValue(verbalLocation.trim())
            }
        }
    }

}

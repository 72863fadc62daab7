/*
 * Builds a map view for a list of punches passed in through saved state. Each punch is paired with
 * its employee, and the list and a loading flag are exposed as LiveData. showPunchOnMap draws
 * project, clock-in and optional clock-out markers plus a geofence for one punch through the
 * MapController. Callers can change selectedIndex, which picks the punch, before each call. When
 * the view model is cleared, the map is cleared through the same controller.
 */
package app.punch2

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.geofence.MapController
import app.map.MapMarker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.soldatra.SoldaTraFragmentArgs
import app.ui.orZero
import app.livedata.SingleLiveEvent
import app.util2.PunchToMapMarkerMapper
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.enums.GeofenceType
import com.solrolio.enums.MapMarkerType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import java.util.LinkedList

class SoldaTraViewModel(
    savedStateHandle: SavedStateHandle,
    val googleMapDelegate: MapController,
    private val punchToMapMarkerMapper: PunchToMapMarkerMapper,
    val appPreferences: AppPreferences
) : BaseViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val args = SoldaTraFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Each punch is matched to an employee by userId. find returns null when no employee matches,
     * so a PunchUserModel can hold a null employee. If several employees share an id, the first
     * one wins.
     */
    val punchUserModels = args.punches.map { punch ->
        val employee = args.employees.find { it.id == punch.userId }
        PunchUserModel(punch, employee)
    }.toMutableList()

    val _punches = MutableLiveData<List<PunchUserModel>>()
    val punches: LiveData<List<PunchUserModel>> = _punches

    /**
     * Starts at the position passed in the arguments, which are read a second time from the same
     * handle.
     */
    var selectedIndex: Int = SoldaTraFragmentArgs.fromSavedStateHandle(savedStateHandle).selectPosition

    val indexEvent = SingleLiveEvent<Int>()

    init {
        // The loading flag starts as the isEditAvailable argument.
        _loading.value = args.isEditAvailable
        _punches.value = punchUserModels
    }

    fun showPunchOnMap() {
        viewModelScope.launch {
            // If selectedIndex is out of range, the first punch is used instead. first() throws
            // NoSuchElementException when there are no punches.
            val punchUserModel = selectedIndex.takeIf { it in punchUserModels.indices }?.let {
                punchUserModels[it]
            } ?: punchUserModels.first()

            val punch = punchUserModel.punch

            // The radius falls back to 100.0 when the project, its location or its radius is null.
            val projectRadius = punch.project?.location?.radius?.toDouble() ?: 100.0

            // Marker order matters: index 0 is the project, 1 is clock-in and 2 is clock-out. The
            // nudge below relies on these positions.
            val markers = mutableListOf(
                MapMarker(
                    when (punch.project?.geofenceType) {
                        GeofenceType.SUPPLIER -> MapMarkerType.SUPPLIER
                        GeofenceType.HEAD_OFFICE -> MapMarkerType.HEAD_OFFICE
                        else -> MapMarkerType.PROJECT
                    },
                    punch.project?.location?.latitude.orZero(),
                    punch.project?.location?.longitude.orZero()
                ),
                MapMarker(
                    MapMarkerType.CLOCK_IN,
                    punch.clockedInLocation?.latitude.orZero(),
                    punch.clockedInLocation?.longitude.orZero(),
                    subtitle = "CLOCK_IN",
                    caption = punch.clockedInAt
                )
            )

            if (punch.clockedOutAt != null) {
                markers.add(
                    MapMarker(
                        MapMarkerType.CLOCK_OUT,
                        punch.clockedOutLocation?.latitude.orZero(),
                        punch.clockedOutLocation?.longitude.orZero(),
                        subtitle = "CLOCK_OUT",
                        caption = punch.clockedOutAt
                    )
                )
            }

            val result = FloatArray(1)
            // distanceBetween writes the distance in metres into result[0].
            Location.distanceBetween(
                punch.clockedInLocation?.latitude.orZero(),
                punch.clockedInLocation?.longitude.orZero(),
                punch.clockedOutLocation?.latitude.orZero(),
                punch.clockedOutLocation?.longitude.orZero(),
                result
            )
            val distance = result[0].toDouble()
            // A distance of 3.2 m counts as close, and exactly 5.0 m still counts as close.
            val isCloseLocation = distance <= 5.0

            // Nudge the clock-in and clock-out markers apart so both stay visible when they overlap
            if (isCloseLocation) {
                // Clock-in moves up in latitude and down in longitude, and clock-out moves the
                // opposite way. 0.00003 degrees of latitude is roughly 3.3 m. getOrNull(2) is null
                // when there is no clock-out marker, so only clock-in shifts.
                markers.getOrNull(1)?.apply {
                    latitude += 0.00003
                    longitude -= 0.00003
                }
                markers.getOrNull(2)?.apply {
                    latitude -= 0.00003
                    longitude += 0.00003
                }
            }

            // Both the marker manager and the GoogleMap are cleared, so markers from an earlier
            // selection don't remain.
            googleMapDelegate.markerManager.clearMarkers()
            googleMapDelegate.markerManager.googleMap.clear()
            googleMapDelegate.markerManager.showMarkers(markers, false)

            val project = punch.project
            val location = project?.location
            // The geofence is drawn only when both the project and its location exist.
            if (project != null && location != null) {
                googleMapDelegate.setGeofenceAt(
                    LatLng(location.latitude, location.longitude),
                    projectRadius,
                    false,
                    project.geofenceType
                )
            }

            if (punch.clockedInLocation != null && punch.clockedOutLocation != null) {
                googleMapDelegate.awaitRendered()
            } else {
                // The queued entry holds only the project point. The animator is started only when
                // it is not already animating.
                punch.project?.location?.let {
                    googleMapDelegate.googleMapCameraAnimator.pendingBounds.push(
                        Triple(
                            LinkedList(listOf(LatLng(it.latitude, it.longitude))),
                            240,
                            false
                        )
                    )
                    if (!googleMapDelegate.googleMapCameraAnimator.isAnimating) {
                        googleMapDelegate.googleMapCameraAnimator.startAnimation()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the map content held by the controller when this view model is destroyed.
        googleMapDelegate.clearMap()
    }
}

/*
 * Shows one punch from the screen arguments on a map. The constructor pairs each punch in args.id
 * with its matching user, publishes that list and the visibility flag through LiveData, and
 * records the selected index. showPunchOnMap then draws the chosen punch's markers through
 * GoogleMapDelegate, centres the camera on its project location and refreshes the map. onCleared
 * releases the delegate.
 */
package com.solrolio.viewModel.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.PunchUserModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import v8.GoogleMapDelegate
import vd.SoldaTraArgs
import ys.PunchMarkerBuilder

class SoldaTraViewModel(
    savedStateHandle: SavedStateHandle,
    private val googleMapDelegate: GoogleMapDelegate,
    private val punchMarkerBuilder: PunchMarkerBuilder,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    private val args = SoldaTraArgs.from(savedStateHandle)

    private val _punchVisibility = MutableLiveData<Boolean?>()
    val punchVisibilityLive: LiveData<Boolean?> = _punchVisibility

    private val _punchUserModels = MutableLiveData<List<PunchUserModel>?>()
    val punchUserModelsLive: LiveData<List<PunchUserModel>?> = _punchUserModels

    val pageEvent: SingleLiveEvent<Int?> = SingleLiveEvent()


    /**
     * Pairs each punch with the first user whose id equals its userId, or null when none matches.
     * Property initializers run before the init block below, so this list is ready when init
     * publishes it.
     */
    private val punchUsers = args.id.map { punch ->
        PunchUserModel(
            punch = punch,
            user = args.users.firstOrNull { it.id == punch.userId }
        )
    }.toList()

    private var selectedIndex: Int = 0

    init {
        _punchVisibility.value = args.visibility
        _punchUserModels.value = punchUsers
        // Read from a second SoldaTraArgs parse of the same handle rather than from args; an index
        // of 2 selects the third punch in punchUsers.
        selectedIndex = SoldaTraArgs.from(savedStateHandle).index
    }

    fun showPunchOnMap() {
        viewModelScope.launch {
            // Falls back to the last punch when the selected index is out of range
            val punchModel =
                if (selectedIndex in punchUsers.indices) punchUsers[selectedIndex] else punchUsers.last()
            val punch = punchModel.punch
            // The radius defaults to 100.0 when the punch has no project, location or radius,
            // while the camera moves only when a location exists.
            val radius = punch.project?.location?.radius?.toDouble() ?: 100.0
            val builtMarkers = punchMarkerBuilder.build(punch)
            googleMapDelegate.showMarkers(builtMarkers)
            punch.project?.location?.let {
                googleMapDelegate.moveCamera(
                    LatLng(it.latitude, it.longitude),
                    radius,
                    false
                )
            }
            googleMapDelegate.refresh()
        }
    }

    override fun onCleared() {
        super.onCleared()
        googleMapDelegate.release()
    }

}

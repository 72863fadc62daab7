/*
 * Toggles the project map between normal and hybrid types. It persists the choice in shared
 * preferences and, when the map is ready, redraws all existing markers. The next type comes from
 * the stored preference, not from isChecked.
 */
package app.ui.projectedit

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapTypeCheckedListener(private val fragment: AddEditProjectFragment) :
	CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		val viewModel = fragment.viewModel
		val settings = viewModel.appPreferences
		// Switches between the normal and the hybrid map type
		val mapType = if (settings.sharedPreferences.getInt("project.google.map.type", GoogleMap.MAP_TYPE_HYBRID) != GoogleMap.MAP_TYPE_NORMAL) {
			GoogleMap.MAP_TYPE_NORMAL
		} else {
			GoogleMap.MAP_TYPE_HYBRID
		}
		val mapController = viewModel.googleMapDelegate
		mapController.setMapType(mapType)
		// apply() writes asynchronously; the in-memory preference value updates at once, so the
		// next toggle sees the new type.
		val editor = settings.sharedPreferences.edit()
		editor.putInt("project.google.map.type", mapType)
		editor.apply()
		if (mapController.isMapReady()) {
			// The marker keys are copied into a list before clearMarkers, so the redraw still has
			// them after the manager is emptied.
			val markerItems = mapController.markerManager.markers.keys.toList()
			mapController.markerManager.clearMarkers()
			val mapRenderer = mapController.markerManager
			// All map drawings are removed first so the redraw does not leave
			// duplicates.
			mapRenderer.googleMap.clear()
			// Redrawing runs on the IO dispatcher within viewModelScope, so it is cancelled when
			// the view model is cleared.
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				mapRenderer.showMarkers(markerItems, false)
			}
		}
	}
}

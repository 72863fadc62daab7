/*
 * Applies geofence slider moves. It stores the new radius, checks overlap with existing geofences,
 * redraws the circle styled OVERLAP or NORMAL, and mirrors the overlap flag into isMapLoaded.
 */
package app.ui.projectedit

import com.solrolio.enums.GeofenceType
import com.solrolio.view.fragment.addEditProject.AddEditProjectFragment
import com.google.android.material.slider.Slider

class GeofenceSliderChangeListener(private val fragment: AddEditProjectFragment) : Slider.OnChangeListener {
	override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
		val viewModel = fragment.viewModel
		// The radius must be stored before the overlap check so that isInsideAnyGeofence uses the
		// new value.
		viewModel.geofenceRadius = value.toDouble()
		val isOverlapping = viewModel.isInsideAnyGeofence()
		val radius = viewModel.geofenceRadius
		val geofenceType = if (isOverlapping) {
			GeofenceType.OVERLAP
		} else {
			GeofenceType.NORMAL
		}
		viewModel.googleMapDelegate.geofenceAreaHelper.updateRadius(radius, geofenceType)
		viewModel.isMapLoaded.setValue(isOverlapping)
	}
}

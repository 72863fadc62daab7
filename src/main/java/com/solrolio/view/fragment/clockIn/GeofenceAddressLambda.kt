package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import com.solrolio.entity.map.markers.ActiveGeofenceData

internal class GeofenceAddressLambda(
	private val binding: ShimmerSliderBinding
) : (ActiveGeofenceData?) -> Unit {

	override fun invoke(geofenceData: ActiveGeofenceData?) {
		// A null geofence clears both address lines instead of leaving the previous project's
		// text.
		binding.projectAddressTextView.text = geofenceData?.addressFirstLine
		binding.projectCityStateTextView.text = geofenceData?.addressSecondLine
	}
}

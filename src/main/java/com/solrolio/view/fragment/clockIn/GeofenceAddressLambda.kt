/*
 * Writes the geofence's first address line to label1 and its second line to label3. A null
 * geofence sets both texts to null.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import com.solrolio.entity.map.markers.ActiveGeofenceData

internal class GeofenceAddressLambda(
	private val binding: ShimmerSliderBinding
) : (ActiveGeofenceData?) -> Unit {

	override fun invoke(geofenceData: ActiveGeofenceData?) {
		binding.label1.text = geofenceData?.addressFirstLine
		binding.label3.text = geofenceData?.addressSecondLine
	}
}

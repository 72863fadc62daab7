/*
 * Posts whether the address first line should show: true only when the expanded flag is false and
 * the geofence's first line passes isNonEmpty.
 */
package app.core

import androidx.lifecycle.MediatorLiveData
import app.ui.isNonEmpty
import com.solrolio.entity.map.markers.ActiveGeofenceData

class AddressFirstLineCheck(
    private val args: Array<*>,
    private val callback: MediatorLiveData<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val (isExpanded, geofenceData) = args.copyOf()
        // A null flag posts nothing; a value of another type throws ClassCastException.
        val expanded = isExpanded as Boolean?
        val data = geofenceData as ActiveGeofenceData?
        expanded?.let { !it && (data?.addressFirstLine).isNonEmpty() }?.let { callback.postValue(it) }
    }
}

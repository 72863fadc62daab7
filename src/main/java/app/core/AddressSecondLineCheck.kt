/*
 * Posts whether the address second line should show, reading the expanded flag, geofence data and
 * a can-expand flag from the first three args.
 */
package app.core

import androidx.lifecycle.MediatorLiveData
import app.ui.isNonEmpty
import com.solrolio.entity.map.markers.ActiveGeofenceData

class AddressSecondLineCheck(
    private val args: Array<*>,
    private val callback: MediatorLiveData<Boolean>,
) : () -> Unit {
    override fun invoke() {
        args.copyOf().let { (isExpanded, geofenceData, canExpandAddressSecondLine) ->
            val expanded = isExpanded as Boolean?
            val data = geofenceData as ActiveGeofenceData?
            val canExpand = canExpandAddressSecondLine as Boolean?
            if (expanded != null && canExpand != null) {
                callback.postValue(!expanded && (data?.addressSecondLine).isNonEmpty() && canExpand)
            }
        }
    }
}

package app.core

import androidx.lifecycle.L_2
import app.ui.isNonEmpty
import com.solrolio.entity.map.markers.ActiveGeofenceData

class AddressSecondLineCheck(
    private val args: Array<*>,
    private val callback: L_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // args must hold at least three elements, or destructuring throws.
        args.copyOf().let { (isExpanded, geofenceData, canExpandAddressSecondLine) ->
            val expanded = isExpanded as Boolean?
            val data = geofenceData as ActiveGeofenceData?
            val canExpand = canExpandAddressSecondLine as Boolean?
            if (expanded != null && canExpand != null) {
                callback.j(!expanded && (data?.addressSecondLine).isNonEmpty() && canExpand)
            }
        }
    }
}

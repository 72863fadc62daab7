package app.core

import androidx.lifecycle.L_2
import app.ui.isNonEmpty
import com.solrolio.entity.map.markers.ActiveGeofenceData

class AddressFirstLineCheck(
    private val args: Array<*>,
    private val callback: L_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // args must hold at least two elements; a null expanded flag skips the callback entirely.
        val (isExpanded, geofenceData) = args.copyOf()
        val expanded = isExpanded as Boolean?
        val data = geofenceData as ActiveGeofenceData?
        expanded?.let { !it && (data?.addressFirstLine).isNonEmpty() }?.let { callback.j(it) }
    }
}

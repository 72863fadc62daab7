/*
 * Holds a nullable GoogleMap reference and a fixed LatLng used as the default location.
 */
package app.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import map.MapStateHolder

class MapLocationHolder constructor(
    mapStateProvider: MapStateHolder
) {
    var map: GoogleMap? = null
    val defaultLocation = LatLng(52.114854, -101.297808)
}

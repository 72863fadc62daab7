package app.geofence

import com.google.android.gms.maps.model.LatLng

/** Ignores a LatLng event. */
internal val ignoreLatLngEvent: (LatLng) -> Unit
    get() = { _ ->
    }

package app.geofence

import com.google.android.gms.maps.model.LatLng

/** Function that ignores the argument. */
val function = { _: LatLng -> }

/*
 * Builds a GeofenceMapOverlay from the geofence type mapper, geo utilities, Context and
 * BitmapLoader, in that constructor order, through a Java-static factory method.
 */
package app.providers

import android.content.Context
import app.core.BitmapLoader
import app.geofence.GeofenceMapOverlay
import app.media.capture.GeofenceTypeMapper
import geo.GeoUtils

object GeofenceMapFactory {

    @JvmStatic
    fun create(
        geofenceColorProvider: GeofenceTypeMapper,
        geoHelper: GeoUtils,
        context: Context,
        bitmapUtils: BitmapLoader
    )  = GeofenceMapOverlay(geofenceColorProvider,geoHelper,context,bitmapUtils)
}

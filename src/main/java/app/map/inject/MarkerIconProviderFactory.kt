/*
 * Creates a new MarkerIconFactory around the given BitmapLoader on each call.
 */
package app.map.inject

import app.core.BitmapLoader
import app.map.markers.MarkerIconFactory
import analytics.AnalyticsSource

object MarkerIconProviderFactory : AnalyticsSource {

    @JvmStatic
    fun provide(bitmapUtils: BitmapLoader): MarkerIconFactory {
        return MarkerIconFactory(bitmapUtils)
    }
}

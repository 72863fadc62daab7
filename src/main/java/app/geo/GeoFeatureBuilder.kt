/*
 * Turns an Android Location into a GeoFeature with MULTI_POINT geometry holding that single
 * position, plus a GeoProperties record built from the location, the current time, the user's
 * stored working hours, the device connectivity state and the given status. GeoTracker calls it
 * for every point it appends and uses its public json field to encode day records.
 */
package app.geo

import android.location.Location
import android.os.Build
import app.core.DateTimeHelper
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import com.solrolio.entity.geo.GeoFeature
import com.solrolio.entity.geo.GeoGeometry
import com.solrolio.entity.geo.GeoProperties
import com.solrolio.enums.GeometryType
import com.solrolio.enums.LocationStatus
import javax.inject.Inject
import kotlinx.serialization.json.Json

class GeoFeatureBuilder @Inject constructor(
    private val dateTimeUtils: DateTimeHelper,
    val json: Json,
    private val appPreferences: AppPreferences,
    private val networkStateProvider: NetworkStateMonitor
) {

    /**
     * Reads both the user's working hours and the network state at call time, so the same Location
     * can give different properties when called at different times.
     */
    fun createFeature(newLocation: Location, index: Int, locationStatus: LocationStatus): GeoFeature {
        // GeoJSON positions are longitude first. The extra outer list holds the one position that
        // a MULTI_POINT expects.
        val coordinates = listOf(listOf(newLocation.longitude, newLocation.latitude))
        val geometry = GeoGeometry(type = GeometryType.MULTI_POINT, coordinates = coordinates)
        // Properties are positional. The first is index + 1, so callers pass a 0-based point count
        // and the stored number is 1-based (index 0 gives 1).
        val properties = GeoProperties(
            index + 1,
            dateTimeUtils.formatNowInDefaultZone(),
            newLocation.latitude,
            newLocation.longitude,
            newLocation.latitude.toString() + "," +
                    newLocation.longitude,
            run {
                // Working hours count only when both start and end are set
                val start = appPreferences.getUser()
                    ?.workSettings
                    ?.workingHours
                    ?.start
                // The user is fetched a second time rather than reused from the start lookup.
                val end = appPreferences.getUser()
                    ?.workSettings
                    ?.workingHours
                    ?.end
                // If either bound is missing the flag is false, and isInTimeRange is not called.
                if (start != null && end != null) {
                    DateTimeHelper.isInTimeRange(
                        dateTimeUtils.parseTimestamp(start),
                        dateTimeUtils.parseTimestamp(end)
                    )
                } else {
                    false
                }
            },
            newLocation.speed,
            newLocation.accuracy,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) newLocation.isMock else false,
            networkStateProvider.isOnline(),
            locationStatus.color,
            locationStatus.name
        )
        return GeoFeature(geometry = geometry, properties = properties)
    }
}

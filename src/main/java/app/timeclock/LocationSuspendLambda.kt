/*
 * Hands a possibly null location to clockInOutWithLocation, together with the permissions and
 * forceRefresh flag fixed at construction.
 */
package app.timeclock

import android.location.Location

class LocationSuspendLambda(
    private val repository: ClockInOutViewModel,
    private val permissions: Array<String>,
    private val forceRefresh: Boolean
) : suspend (Location?) -> Unit {

    override suspend operator fun invoke(location: Location?) {
        repository.clockInOutWithLocation(permissions, location, forceRefresh)
    }
}

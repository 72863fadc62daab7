/*
 * Validates geofence data for project creation. Null data fails; otherwise the code builds a
 * CreateProjectRequest from the data and checks that its project holds a location.
 */
package app.core

import com.solrolio.entity.location.Location
import com.solrolio.entity.map.markers.ActiveGeofenceData
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest

class GeofenceLocationValidator(private val viewModel: GeofenceViewModel) : (ActiveGeofenceData?) -> Boolean {
    override fun invoke(data: ActiveGeofenceData?): Boolean =
        data?.let {
            // The fields up to address are positional; radius is named, so any other Location
            // parameters keep their defaults.
            val location = Location(it.lat, it.lon, it.stateProvince, it.city, it.address, radius = it.radius)
            val request = CreateProjectRequest(NewProject(location = location))
            // A project request is only valid when it carries a location
            request.project.location != null
        } ?: false
}

/*
 * Turns the result of a Places fetch-by-id task into a GeoAddress and passes it to the success
 * callback. A failed task, a place without address components and a place without coordinates each
 * go to the error callback instead. Each of these uses the task's own exception when it has one,
 * or else a new one describing the case.
 */
package app.places

import app.project.editor.OnAddressResolved
import app.project.editor.OnLoadError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import geocoding.GeoAddress

internal class PlaceFetchListener(
    private val onPlaceError: OnLoadError,
    private val onPlaceFetched: OnAddressResolved,
    owner: PlaceSearchService
) : OnCompleteListener<FetchPlaceResponse> {

    override fun onComplete(task: Task<FetchPlaceResponse>) {
        if (task.isSuccessful) {
            val place = task.result.place
            val comp = place.addressComponents
            if (comp != null) {
                val geo = place.latLng
                if (geo != null) {
                    // Parts that the place lacks stay as empty strings rather than null.
                    var route = ""
                    var streetNumber = ""
                    var cityName = ""
                    var adminAreaName = ""
                    // A later component overwrites an earlier one that sets the same field. Both
                    // locality and administrative_area_level_2 write cityName, so a locality
                    // followed by a level-2 area ends with the area's name.
                    for (p in comp.asList()) {
                        for (type in p.types) {
                            when (type) {
                                "route" -> route = p.name
                                "street_number" -> streetNumber = p.name
                                "locality" -> cityName = p.name
                                "administrative_area_level_1" -> adminAreaName = p.name
                                "administrative_area_level_2" -> cityName = p.name
                            }
                        }
                    }
                    onPlaceFetched.invoke(
                        GeoAddress(route, streetNumber, cityName, adminAreaName, geo.latitude, geo.longitude, "")
                    )
                } else {
                    // Task.getException is null for a successful task, so here the fallback
                    // exception is what reaches the caller.
                    onPlaceError.invoke(
                        task.exception
                            ?: Exception("Unknown error while fetch place by id. LatLng is null which required.")
                    )
                }
            } else {
                onPlaceError.invoke(
                    task.exception
                        ?: Exception("Unknown error while fetch place by id. AddressComponents is null which required.")
                )
            }
        } else {
            onPlaceError.invoke(task.exception ?: Exception("Unknown error while fetch place by id."))
        }
    }
}

/*
 * Reads the stored map type, default 4, and initialises the map delegate with it.
 */
package app.project.editor

import androidx.fragment.app.Fragment

internal suspend fun AddProjectViewModel.applyMapType(
    mapFragment: Fragment?
) {
    val mapType = appPreferences.sharedPreferences.getInt("project.google.map.type", 4)
    googleMapDelegate.initMap(mapFragment, mapType)
}

/*
 * Initializes the map in the given fragment using the map type saved in preferences.
 */
package app.timeclock

import androidx.fragment.app.Fragment

internal suspend fun syncProject(viewModel: ClockInOutViewModel, fragment: Fragment) {
    val mapType = viewModel.appPreferences.getMapType()
    viewModel.googleMapDelegate.initMap(fragment, mapType)
}

package app.timeclock

import androidx.fragment.app.o_2

internal suspend fun syncProject(viewModel: ClockInOutViewModel, fragment: o_2) {
    // The map starts with the map type saved in preferences.
    val mapType = viewModel.appPreferences.getMapType()
    viewModel.googleMapDelegate.initMap(fragment, mapType)
}

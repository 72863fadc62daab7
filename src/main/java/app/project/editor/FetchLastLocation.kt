/*
 * Passes the last known location and then the current one to onLocationSelected, skipping either
 * when null, so selection happens zero, one or two times.
 */
package app.project.editor

internal suspend fun AddProjectViewModel.fetchLastLocation() {
    // Last known location first
    val last = locationProvider.awaitLastLocation(false)
    if (last != null) {
        onLocationSelected(
            last.latitude,
            last.longitude
        )
    }

    // Then the current location
    val current = locationProvider.awaitCurrentLocation()
    if (current != null) {
        onLocationSelected(
            current.latitude,
            current.longitude
        )
    }
}

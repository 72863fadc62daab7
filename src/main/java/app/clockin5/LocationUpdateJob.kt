/*
 * Sends a zoom of 15 when a location is known or location permission is missing, then always sets
 * the UI state to searching.
 */
package app.clockin5

import android.location.Location
import com.solrolio.entity.clockIn.ClockInUiState

internal suspend fun locationUpdateJob(location: Location?, viewModel: ClockInMainViewModel) {

    if (location != null || !viewModel.hasLocationPermission()) {
        viewModel.zoomLiveData.send(15.0f)
    }

    viewModel.setUiState(ClockInUiState.Searching)
}

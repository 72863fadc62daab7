package app.clockin5

import android.location.Location
import com.solrolio.entity.clockIn.ClockInUiState

/**
 * Handles a device location update.
 *
 * - Moves [ClockInMainViewModel.uiStateLiveData] from [ClockInUiState.Idle] to [ClockInUiState.Searching].
 * - Otherwise zooms to 16.5 when a location is given or [ClockInMainViewModel.hasNoProjects] is false,
 *   and returns to [ClockInUiState.Idle].
 */
class LocationUpdateHandler(
    private val outer: ClockInMainViewModel
) {
    suspend fun handle(location: Location?) {
        val state = outer.clockStateFlow.value?.current
        if (state == ClockInUiState.Idle) {
            outer.setUiState(ClockInUiState.Searching)
            // Returning here skips the reset below, so an update while Idle only starts searching.
            return
        } else if (location != null || outer.hasNoProjects().not()) {
            // Without a location and with no projects, the zoom level stays unchanged.
            outer.zoomLiveData.postValue(16.5f)
        }
        // Every path that is not Idle ends back in Idle, whether or not it zoomed.
        outer.setUiState(ClockInUiState.Idle)
    }
}

/*
 * Runs geofenceMap for the project on the main dispatcher, the same steps as mapProject.
 */
package app.timeclock

import com.solrolio.entity.project.Project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshProjectMap(viewModel: ClockInOutViewModel, project: Project) {
    withContext(Dispatchers.Main) {
        geofenceMap(viewModel, project)
    }
}

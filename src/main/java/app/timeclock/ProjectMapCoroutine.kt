/*
 * Switches to the main dispatcher and redraws the project's geofence map there, suspending until
 * done.
 */
package app.timeclock

import com.solrolio.entity.project.Project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mapProject(viewModel: ClockInOutViewModel, project: Project) {
    withContext(Dispatchers.Main) {
        geofenceMap(viewModel, project)
    }
}

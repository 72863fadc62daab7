/*
 * Fetches projects near a location through the project repository. On success with non-null data,
 * it clears the map and hands the list to applyNearbyProjects on an IO coroutine, and errors go to
 * handleError.
 */
package app.project.editor

import androidx.lifecycle.viewModelScope
import app.sync2.NearbyProjectsLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun AddProjectViewModel.loadNearbyProjects(location: Location) {
    showLoading()
    // The flag stays false until applyNearbyProjects sets it from newProject.
    isLoadingData.value = false
    val useCase = NearbyProjectsLambda(projectRepository, location.longitude, location.latitude, editingProject?._id)
    when (val result = projectRepository.apiCall(useCase)) {
        is DataSourceResult.Success -> {
            val response = result.data
            if (response != null) {
                val projects = response.data
                // Loading stays shown when the response or its data is null, since hideLoading
                // runs only here.
                if (projects != null) {
                    hideLoading()
                    val markerManager = mapDelegate.markerManager
                    markerManager.clearMarkers()
                    markerManager.googleMap.clear()
                    viewModelScope.launch(Dispatchers.IO) {
                        applyNearbyProjects(projects)
                    }
                }
            }
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}

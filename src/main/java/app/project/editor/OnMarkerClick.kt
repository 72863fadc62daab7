/*
 * Toggles the selected nearby project when its marker is tapped, matching the marker title to a
 * project id.
 */
package app.project.editor

import app.map.MapMarker

internal class OnMarkerClick(private val viewModel: AddProjectViewModel) : (MapMarker) -> Boolean {
    override fun invoke(marker: MapMarker): Boolean {
        viewModel.clearNearbySelection()
        val selectedProject = viewModel.nearbyProjects.firstOrNull { it.id == marker.title }
        val nearbyProjectData = viewModel.nearbyProject
        // Tapping the already selected marker clears the selection; the function returns true only
        // when a project matched.
        nearbyProjectData.value = if (nearbyProjectData.value != selectedProject) {
            selectedProject
        } else {
            null
        }
        return selectedProject != null
    }
}

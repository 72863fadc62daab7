package app.media.capture

import app.map.MapMarker
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.enums.MapMarkerType

/**
 * Builds the map markers of projects for the screens that show projects on a map. Each marker is
 * titled with its project's id and carries the project's hash as its priority, so a caller can
 * tell whether the marker on the map still matches the project.
 */
class ProjectMarkerProvider {

    /** Adds a marker for each project that [shouldAddMarker] accepts. */
    suspend fun updateMarkers(
        projects: List<ProjectAdapterWrapper>,
        addMarker: suspend (MapMarker) -> Unit,
        shouldAddMarker: (Project) -> Boolean
    ) {
        for (wrapper in projects) {
            val project = wrapper.project
            if (!shouldAddMarker(project)) continue
            val type = when {
                project.isHeadOffice -> MapMarkerType.HEAD_OFFICE
                project.isSupplier -> MapMarkerType.SUPPLIER
                else -> MapMarkerType.PROJECT
            }
            addMarker(
                MapMarker(
                    type,
                    project.location.latitude,
                    project.location.longitude,
                    title = project._id,
                    priority = project.hashCode(),
                    subtitle = project.projectName
                )
            )
        }
    }

    /**
     * The marker of one [project] on its own map (the project hub's), typed as [updateMarkers]
     * types it; the hub passes its marker size and whether the marker is the selected one.
     */
    fun provideMarker(project: Project, @Suppress("UNUSED_PARAMETER") size: Int, @Suppress("UNUSED_PARAMETER") isSelected: Boolean) =
        MapMarker(
            when {
                project.isHeadOffice -> MapMarkerType.HEAD_OFFICE
                project.isSupplier -> MapMarkerType.SUPPLIER
                else -> MapMarkerType.PROJECT
            },
            project.location.latitude,
            project.location.longitude,
            title = project._id,
            priority = project.hashCode(),
            subtitle = project.projectName
        )
}

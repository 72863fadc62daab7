/*
 * Compares project marker data by id exactly as ProjectMarkerIdComparator does, giving the same
 * ascending order.
 */
package app.map.markers

import com.solrolio.entity.map.markers.ProjectMarkerData

class ProjectMarkerIdOrderComparator : Comparator<ProjectMarkerData> {
    override fun compare(
        o1: ProjectMarkerData,
        o2: ProjectMarkerData
    ): Int {
        return compareValues(o1.id, o2.id)
    }
}

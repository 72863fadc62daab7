/*
 * Orders project marker data by comparing their ids with compareValues, so equal ids give 0.
 */
package app.map.markers

import com.solrolio.entity.map.markers.ProjectMarkerData

class ProjectMarkerIdComparator : Comparator<ProjectMarkerData> {
    override fun compare(
        o1: ProjectMarkerData,
        o2: ProjectMarkerData
    ): Int {
        return compareValues(o1.id, o2.id)
    }
}

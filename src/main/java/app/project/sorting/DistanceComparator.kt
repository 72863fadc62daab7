/*
 * Orders projects by their distance from a fixed origin. It asks the context's geo helper for each
 * project's distance and passes both possibly-null results to ComparisonUtil.compare, recomputing
 * them on every comparison.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.entity.project.Project
import com.google.android.gms.maps.model.LatLng

class DistanceComparator(
    context: ProjectListContext,
    origin: LatLng
) : Comparator<Project> {
    private val context: ProjectListContext
    private val origin: LatLng

    override fun compare(o1: Project, o2: Project): Int {
        val o1ToOrigin: Double? = context.geoHelper.computeDistance(origin, o1.location.latLng)
        val o2ToOrigin: Double? = context.geoHelper.computeDistance(origin, o2.location.latLng)
        return ComparisonUtil.compare(o1ToOrigin, o2ToOrigin)
    }

    init {
        this.context = context
        this.origin = origin
    }
}

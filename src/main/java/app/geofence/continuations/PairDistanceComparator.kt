package app.geofence.continuations

import comparison.ComparisonUtil
import kotlin.Pair

/**
 * Orders pairs only by their Double second value; first is ignored.
 */
class PairDistanceComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(o1: Pair<T, Double>, o2: Pair<T, Double>): Int =
        ComparisonUtil.compareDoubles(o1.second, o2.second)
}

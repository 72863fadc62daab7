/*
 * Orders pairs by their Double second element, ascending, using Double.compareTo.
 */
package app.geofence.continuations

import kotlin.Pair

class PairDistanceComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(o1: Pair<T, Double>, o2: Pair<T, Double>): Int =
        o1.second.compareTo(o2.second)
}

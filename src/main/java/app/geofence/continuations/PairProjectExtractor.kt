/*
 * Returns a pair's first element cast to BaseProject; any other type throws ClassCastException.
 */
package app.geofence.continuations

import com.solrolio.entity.project.BaseProject
import kotlin.Pair

object PairProjectExtractor : (Pair<*, *>) -> BaseProject {
    override fun invoke(pair: Pair<*, *>): BaseProject = pair.first as BaseProject
}

/*
 * Matches only overlaps whose clockedOutAt is set.
 */
package app.punch

import com.solrolio.entity.punch.PunchOverlap

object ClockedOutOverlapPredicate : (PunchOverlap) -> Boolean {
    override fun invoke(it: PunchOverlap) = it.clockedOutAt != null
}

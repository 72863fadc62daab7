/*
 * Orders punch overlaps by their user's userName using ComparisonUtil.compare; PunchOverlapGrouper
 * uses it to sort each role block.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.entity.punch.PunchOverlap

class UserNameComparator : Comparator<PunchOverlap> {
    override fun compare(o1: PunchOverlap, o2: PunchOverlap): Int {
        return ComparisonUtil.compare(o1.user.userName, o2.user.userName)
    }
}

/*
 * Orders punch-in records by startDateTime, passing the second record first to
 * ComparisonUtil.compare to invert its order.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.entity.punch.PunchInData

class PunchInStartComparator : Comparator<PunchInData> {
    override fun compare(o1: PunchInData, o2: PunchInData): Int {
        return ComparisonUtil.compare(o2.startDateTime, o1.startDateTime)
    }
}

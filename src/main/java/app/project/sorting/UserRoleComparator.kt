/*
 * Ranks user roles by enum declaration order, which is the role order PunchOverlapGrouper's
 * TreeMap produces.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.enums.UserRole

class UserRoleComparator : Comparator<UserRole> {
    override fun compare(o1: UserRole, o2: UserRole): Int {
        return ComparisonUtil.compare(o1.ordinal, o2.ordinal)
    }
}

/*
 * Orders users by roleBasedOnStatus enum ordinal, ascending; a null roleBasedOnStatus throws
 * NullPointerException.
 */
package app.project.sorting

import com.solrolio.entity.user.User

class RoleStatusComparator : Comparator<User> {
    override fun compare(o1: User, o2: User): Int {
        return compareValues(o1.roleBasedOnStatus!!.ordinal, o2.roleBasedOnStatus!!.ordinal)
    }

}

/*
 * Orders users by name via compareValues, ascending natural order.
 */
package app.project.sorting

import com.solrolio.entity.user.User

class NameOrderAscComparator : Comparator<User> {
    override fun compare(o1: User, o2: User): Int {
        return compareValues(o1.name, o2.name)
    }
}

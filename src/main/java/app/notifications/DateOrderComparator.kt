/*
 * Adapts a two-date function into a Comparator; a null argument throws NullPointerException.
 */
package app.notifications

import java.util.Comparator
import java.util.Date

class DateOrderComparator(
    private val dateComparator: (first: Date, second: Date) -> Int
) : Comparator<Date> {

    override fun compare(p0: Date?, p1: Date?): Int =
        dateComparator(p0!!, p1!!)
}

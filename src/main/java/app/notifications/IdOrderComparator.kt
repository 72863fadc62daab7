/*
 * Wraps a two-notification comparison function as a Comparator, so it can be chained with
 * thenComparing; a null argument throws.
 */
package app.notifications

import com.solrolio.entity.notifications.Notification
import java.util.Comparator

class IdOrderComparator(
    private val idComparator: (first: Notification, second: Notification) -> Int
) : Comparator<Notification> {

    override fun compare(p0: Notification?, p1: Notification?): Int =
        idComparator(p0!!, p1!!)
}

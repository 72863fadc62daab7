/*
 * Supplies the name ordering for the selection screen's sorted maps and a newest-first ordering
 * for notifications.
 */
package app.selection

import com.solrolio.entity.notifications.Notification

import java.util.Comparator

// Kind 0 orders strings case-insensitively; any other kind orders notifications newest first.
internal class SortComparator(private val kind: Int) : Comparator<Any?> {


    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                // Null strings fail at the `!!` with a NullPointerException; "Ann" and "ann"
                // compare as 0.
                val n1 = o1 as String?
                val n2 = o2 as String?
                n1!!.compareTo(n2!!, ignoreCase = true)
            }

            else -> {
                val e1 = o1 as Notification
                val e2 = o2 as Notification
                e2.createdAt.compareTo(e1.createdAt)
            }
        }
    }
}

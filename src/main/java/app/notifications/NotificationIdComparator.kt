package app.notifications

import com.solrolio.entity.notifications.Notification

/** Compares notifications by id in descending order. */
object NotificationIdComparator : (Notification, Notification) -> Int {

    /**
     * The arguments are swapped so that the larger id sorts first. This breaks ties after the
     * primary ordering.
     */
    override fun invoke(p1: Notification, p2: Notification): Int = p2.id.compareTo(p1.id)
}

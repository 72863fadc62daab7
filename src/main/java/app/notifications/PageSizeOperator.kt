/*
 * Adds the page's notification count to the passed total: a total of 40 and 20 notifications give
 * 60.
 */
package app.notifications

import com.solrolio.entity.notifications.Notification
import java.util.function.IntUnaryOperator

class PageSizeOperator(private val notificationsPage: List<Notification>) :
    IntUnaryOperator {
    override fun applyAsInt(currentTotal: Int): Int =
        currentTotal + notificationsPage.size
}

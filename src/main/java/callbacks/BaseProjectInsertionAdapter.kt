package callbacks

import app.notifications.NotificationsViewModel

/**
 * Runs once a submitted list is committed: case 0 fires the feed's pending action (the refresh
 * event that scrolls back to the top) and clears it.
 */
class BaseProjectInsertionAdapter(private val target: Any, private val caseIndex: Int) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> (target as NotificationsViewModel).run {
                executeAction?.invoke()
                executeAction = null
            }
        }
    }
}

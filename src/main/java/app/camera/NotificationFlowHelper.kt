package app.camera

import android.content.Intent
import com.solrolio.entity.notificationFlow.NotificationFlow
import com.solrolio.enums.NotificationFlowType

/**
 * Reads which screen a tapped notification should open from the intent that started MainActivity:
 * the FCM data pairs arrive there as String extras ("type", "userId", "projectId").
 */
class NotificationFlowHelper {

    /**
     * The "type" extra is matched against [NotificationFlowType.serverKey]. A missing or unmatched
     * value gives [NotificationFlow.UnknownFlow]; every matched type other than the employee ones
     * opens project details.
     */
    fun parseNotificationIntent(intent: Intent): NotificationFlow {
        val extras = intent.extras
        return when (NotificationFlowType.values().find { it.serverKey == extras?.getString("type") }) {
            null -> NotificationFlow.UnknownFlow
            NotificationFlowType.EMPLOYEE_DETAILS -> NotificationFlow.EmployeeDetails(extras?.getString("userId"))
            NotificationFlowType.EMPLOYEE_LIST -> NotificationFlow.EmployeesList
            else -> NotificationFlow.ProjectDetails(extras?.getString("projectId"))
        }
    }
}

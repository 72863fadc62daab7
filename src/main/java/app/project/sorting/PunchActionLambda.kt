/*
 * Adapts a PunchSaveHandler to a (Punch) -> Unit function by forwarding each punch to it.
 */
package app.project.sorting

import app.punch.viewmodel.PunchSaveHandler
import com.solrolio.entity.punch.Punch

class PunchActionLambda(val action: PunchSaveHandler): ((Punch)) -> Unit {
    override fun invoke(punch: Punch) {
        action.invoke(punch)
    }
}

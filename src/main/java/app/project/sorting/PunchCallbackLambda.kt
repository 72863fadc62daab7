/*
 * Adapts a PunchUpdateHandler to a (Punch) -> Unit function by forwarding each punch to it.
 */
package app.project.sorting

import app.punch.viewmodel.PunchUpdateHandler
import com.solrolio.entity.punch.Punch

class PunchCallbackLambda(val callback: PunchUpdateHandler): (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        callback.invoke(punch)
    }
}

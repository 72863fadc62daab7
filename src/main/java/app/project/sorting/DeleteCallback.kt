package app.project.sorting

import app.punch.viewmodel.PunchDeleteHandler
import com.solrolio.entity.punch.Punch

/**
 * Adapts a PunchDeleteHandler to the (Punch) -> Unit function type and forwards every call
 * unchanged.
 */
class DeleteCallback(val callback: PunchDeleteHandler) : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        callback.invoke(punch)
    }
}

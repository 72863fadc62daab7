package app.project.sorting

import app.punch.viewmodel.PunchClickHandler
import com.solrolio.entity.punch.Punch

/**
 * Adapts a PunchClickHandler to the (Punch) -> Unit function type and forwards every call
 * unchanged.
 */
class MainViewClick(val callback: PunchClickHandler) : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        callback.invoke(punch)
    }
}

/*
 * Mode 0 returns whatever the action line's photos handler returns; any other mode cancels the
 * target and returns Unit. The target must match the cast for its mode, or a ClassCastException is
 * thrown.
 */
package app.ui.callbacks2

import app.async.Cancellable
import com.solrolio.view.customView.project.ProjectActionLineView

class ActionLinePhotosOrCancelListener(val target: Any, private val mode: Int): (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (mode) {
            0 -> (target as ProjectActionLineView).onPhotosBtnClicked()
            else -> {
                (target as Cancellable).cancel()
                Unit
            }
        }
    }
}

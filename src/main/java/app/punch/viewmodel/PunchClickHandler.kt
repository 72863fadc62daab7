package app.punch.viewmodel

import com.solrolio.entity.punch.Punch
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// Either opens the punch editor for a clicked row, or tells whether a destination is missing from the controller's map.
class PunchClickHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The kind decides how p1 and target are cast; a mismatched pair throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val punch = p1 as Punch
                val viewModel = target as EvsaRiaViewModel
                viewModel.runWhenOnline(EditPunchAction(viewModel, punch))
                Unit
            }
            else -> {
                val destination = (p1 as NavDestination)
                // True when the destination's key is absent from the map.
                !(NavController::class.java.getDeclaredField("backStackMap").apply { isAccessible = true }
                    .get(target) as Map<*, *>).containsKey(destination.id)
            }
        }
    }
}

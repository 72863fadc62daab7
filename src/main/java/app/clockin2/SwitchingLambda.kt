package app.clockin2

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.signalAsync

// Shared Function1: kind 0 fires the auto clock-in signal, any other kind checks that a destination id is not yet in the controller's map.
class SwitchingLambda(private val owner: Any, private val kind: Int) : Function1<Any, Any?> {
    /**
     * Kind 0 ignores p1; other kinds need owner as NavController and p1 as NavDestination, else
     * the casts throw ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                signalAsync((owner as MainActivityViewModel).autoClockInEvent)
                Unit
            }
            else -> !(owner as NavController).destinations.containsKey((p1 as NavDestination).id)
        }
    }
}

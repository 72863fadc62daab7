package app.camera

import com.solrolio.entity.user.BaseUser
import app.project.editor.AddProjectViewModel

/**
 * Mode 0: tells whether a user's id is among the captured ids.
 * Other modes: applies a geofence radius to the captured view model and its project location.
 */
class PunchLambda(val captured: Any?, val mode: Int) : (Any?) -> Any {
    /**
     * Mode 0 returns a Boolean and other modes return Unit. Wrong argument types throw
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any {
        when (mode) {
            0 -> {
                val user = p0 as BaseUser
                // Matches by equality of user.id against the list elements.
                return (captured as ArrayList<*>).contains(user.id)
            }
            else -> {
                val radius = (p0 as Number).toDouble()
                val viewModel = captured as AddProjectViewModel
                viewModel.geofenceRadius = radius
                val location = viewModel.newProject.location
                if (location != null) {
                    // The radius is narrowed to Float for the location. The view model keeps the
                    // Double.
                    location.radius = radius.toFloat()
                }
                return Unit
            }
        }
    }
}

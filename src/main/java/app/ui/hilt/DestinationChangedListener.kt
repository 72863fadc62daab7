package app.ui.hilt

import app.di.AppLogger
import app.ui.validate
import com.solrolio.view.activity.main.MainActivity

class DestinationChangedListener(private val activity: MainActivity) :
    q2.p_2.b_2 {

    override fun a(
        controller: q2.p_2,
        destination: app.navigation4.G_2
    ) {
        AppLogger().validate()
        // Reads viewModel only for its effect; the result is discarded.
        activity.viewModel
    }
}

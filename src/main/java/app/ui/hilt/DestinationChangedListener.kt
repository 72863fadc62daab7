/*
 * On each navigation destination change, runs validate on a new AppLogger and reads the activity's
 * viewModel. The controller, destination and arguments are not used.
 */
package app.ui.hilt

import app.di.AppLogger
import app.ui.validate
import com.solrolio.view.activity.main.MainActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        AppLogger().validate()
        activity.viewModel
    }
}

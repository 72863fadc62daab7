package app.crew.click

import android.view.View
import com.solrolio.view.fragment.crew.CrewListFragment
import app.ui.signalAsync

/**
 * Listener for handling click events on the crew list fragment.
 *
 * @property crewListFragment The [CrewListFragment] associated with this click listener.
 */
class CrewListClickListener(
    private val crewListFragment: CrewListFragment
) : View.OnClickListener {

    /**
     * Handles click events.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Delegate to the crew view model
        crewListFragment.crewViewModel.apply {

            // Reset the permission flag
            hasPermission.value = false

            // Fetch the crew count again
            fetchCrewCount()

            // Signal both list events
            resetSignal.signalAsync()
            // The permission flag is cleared and the count fetch is started before either signal
            // fires. Reset is always signalled before refresh.
            refreshSignal.signalAsync()
        }
    }
}

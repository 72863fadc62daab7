package app.profile3

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.home.DashboardViewModel
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: "Help" and "Permissions" on the profile tab each lead to their own screen. */
@RunWith(RobolectricTestRunner::class)
class HelpAndPermissionsRowsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun helpAndPermissionsRowsLeadToTheirScreens() {
        val activity = StartScreen.launch()
        SignedInOwner.signUp(backend, "+16502530036", "Aspen Tile", "Ada Owner")
        SignedInOwner.open(activity, R.id.profileFragment)

        assertEquals(R.id.profileHelpFragment, destinationOfRow(activity, "Help"))
        assertEquals(R.id.profilePermissionsSettingsFragment, destinationOfRow(activity, "Permissions"))
    }

    /** Taps the row titled [title] and returns where the navigation the tab asks for leads. */
    private fun destinationOfRow(activity: androidx.fragment.app.FragmentActivity, title: String): Int {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val position = (0 until list.adapter!!.itemCount).first { index ->
            list.scrollToPosition(index)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(index)?.itemView?.let { StartScreen.texts(it).contains(title) } == true
        }
        SignedInOwner.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        val command = ViewModelProvider(activity)[DashboardViewModel::class.java].navigationCommands.value as NavigationCommand.To
        val controller = Navigation.findNavController(activity, R.id.nav_host_fragment)
        return controller.currentDestination!!.getAction(command.direction.actionId)!!.destinationId
    }
}

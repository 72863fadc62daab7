package app.profile3

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.home.DashboardViewModel
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: "Personal information" on the profile tab opens the screen with the owner's name and phone. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun personalInfoShowsTheOwnersNameAndPhone() {
        val activity = StartScreen.launch()
        SignedInOwner.signUp(backend, "+16502530035", "Cedar Roofing", "Cleo Owner")
        SignedInOwner.open(activity, R.id.profileFragment)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartScreen.texts(it).contains("Personal information") }
        SignedInOwner.tap(row)

        // The tab asks the activity's dashboard view model to navigate; the home host (not in this
        // graph) carries that out, so the test does.
        val command = ViewModelProvider(activity)[DashboardViewModel::class.java].navigationCommands.value as NavigationCommand.To
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(command.direction)
        SignedInOwner.settle()

        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Cleo Owner"))
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).endsWith("6502530035") })
    }
}

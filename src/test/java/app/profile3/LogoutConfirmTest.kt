package app.profile3

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.DashboardViewModel
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: "Log out" on the profile tab asks for confirmation first; confirmed, it logs the user out, also for the next start. */
@RunWith(RobolectricTestRunner::class)
class LogoutConfirmTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun logOutAsksForConfirmationThenLogsOut() {
        SignedInOwner.signUp(backend, "+16502530033", "Birch Electric", "Bea Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val logout = list.adapter!!.itemCount - 2 // the last rows: log out, then the app version
        list.scrollToPosition(logout)
        SignedInOwner.settle()
        SignedInOwner.tap(list.findViewHolderForAdapterPosition(logout)!!.itemView)

        // The tab asks the activity's dashboard view model to navigate; the home host carries that out.
        val command = ViewModelProvider(activity)[DashboardViewModel::class.java].navigationCommands.value as NavigationCommand.To
        assertEquals(R.id.bottomSheetLogoutProvider, command.direction.actionId)

        assertEquals(R.id.confirmLogoutDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        val texts = StartScreen.texts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.confirm_logout_title)))

        SignedInOwner.tap(dialog.requireView().findViewById(R.id.yesBtn)!!)
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.logInFragment }
        SignedInOwner.waitUntil { !SignedInOwner.component().appPreferences.get().isUserLogged() }
        assertEquals(R.id.fragmentWrapper, StartScreen.destinationId(StartScreen.launch().also { SignedInOwner.settle() }))
    }
}

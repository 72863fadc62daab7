package app.crew

import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.delete.DeleteEmployeeDialog
import com.solrolio.view.fragment.crew.CrewListFragment
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 16, the employee profile: from the crew tab, the owner taps an employee's name and sees that
 * employee's profile as the stand-in holds it; Delete employee, once confirmed, deletes them.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun tappingAnEmployeeOpensTheirProfile() {
        val (activity, profile) = openProfile("Ola Post")

        assertEquals("Ola Post", profile.requireView().findViewById<android.widget.TextView>(R.id.employeeNameTV)!!.text.toString())
        val texts = StartScreen.texts(profile.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.employee_profile_contact_info),
            activity.getString(R.string.deleteEmployee))))
    }

    @Test
    fun deletingAnEmployeeOnceConfirmed() {
        val (activity, profile) = openProfile("Ola Post")
        val ola = backend.userByPhone("+16502530093")

        SignedInOwner.tap(profile.requireView().findViewById<android.view.View>(R.id.deleteCV)!!)
        val dialog = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<DeleteEmployeeDialog>().single()
        SignedInOwner.tap(dialog.binding!!.deleteBtn)

        assertTrue(ola.get("deleted").asBoolean)
        val list = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single()
        val texts = StartScreen.texts(list.requireView())
        assertFalse(texts.toString(), texts.contains("Ola Post"))
        assertTrue(texts.toString(), texts.contains("Ned Nailer"))
    }

    /** An owner with two employees opens the crew tab and taps [name]. */
    private fun openProfile(name: String): Pair<MainActivity, EmployeeProfileFragment> {
        SignedInOwner.signUp(backend, "+16502530091", "Pine Fencing", "Pia Owner")
        CrewScreens.signedInAtHome()
        CrewScreens.employees(mapOf("+16502530092" to "Ned Nailer", "+16502530093" to "Ola Post"))
        val (activity, list) = CrewScreens.openCrewTab()
        SignedInOwner.tap(CrewScreens.textView(list.requireView(), name)!!)
        return activity to CrewScreens.all(activity.supportFragmentManager).filterIsInstance<EmployeeProfileFragment>().single()
    }
}

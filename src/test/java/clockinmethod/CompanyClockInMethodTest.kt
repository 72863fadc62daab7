package clockinmethod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.CompanyApi
import app.crew.CrewScreens
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.clockInMethod.CompanyClockInMethodFragment
import com.solrolio.view.fragment.crew.CrewMainFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * The company clock-in method: a paying owner whose company has no clock-in method yet (the
 * stand-in gives new companies one, so the stored company is cleared of it) and no employee taps +
 * on the crew tab and is asked for the method first. Next shows only once a method is picked; Next
 * saves it to the stand-in and goes on to inviting an employee.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyClockInMethodTest {

    @get:Rule
    val backendRule = BackendRule()

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun plusOnTheCrewTabAsksForTheClockInMethodFirst() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530181", "Birch Builders", "Bea Owner")
        val activity = SignedInOwner.openTab(R.id.employeesFragment)
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.setCompany(prefs.company!!.apply { clockInMethod = null })
        val crew = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewMainFragment>().single()
        SignedInOwner.tap(crew.requireView().findViewById<View>(R.id.plusBTN)!!)

        val screen = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CompanyClockInMethodFragment>().single()
        val next = screen.requireView().findViewById<View>(R.id.nextBtnCard)!!
        val options = screen.requireView().findViewById<RecyclerView>(R.id.optionsRV)!!
        assertEquals(3, options.adapter!!.itemCount)
        assertFalse(next.isShown)

        SignedInOwner.tapRow(options, activity.getString(R.string.label_automatic_clock_in))
        assertTrue(next.isShown)
        SignedInOwner.tap(next)

        val company = runBlocking { SignedInOwner.component().retrofit.get().create(CompanyApi::class.java).getCompany().body()!!.company }
        assertEquals(PunchInType.AUTO, company.clockInMethod)
        assertTrue(CrewScreens.all(activity.supportFragmentManager).any { it is InviteEmployeeFragment && it.isResumed })
    }
}

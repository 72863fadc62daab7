package app.invite

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.google.android.material.tabs.TabLayout
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 17, inviting an employee by hand: on the crew tab the owner taps the plus button, picks the
 * "Manually" tab of the invite screen, types a name and a phone, picks a role on the role sheet
 * and taps Invite; the stand-in holds the invited employee with that role.
 */
@RunWith(RobolectricTestRunner::class)
class InviteEmployeeTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerInvitesAnEmployeeByPhone() {
        // Adding employees is for a company with a subscription (else the crew tab offers the upgrade).
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530091", "Birch Builders", "Bea Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        prefs.setUser(prefs.user!!.copy(punchInType = PunchInType.NO_GPS))
        runBlocking { component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS)) }
        prefs.setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val home = all(activity.supportFragmentManager).filterIsInstance<HomeHostFragment>().single()
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.employeesFragment)!!)
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.plusBTN)!!)

        val invite = all(activity.supportFragmentManager).filterIsInstance<InviteEmployeeFragment>().single()
        val tabs = invite.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        val manualTab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(R.string.app_button_manually) }
        SignedInOwner.tap(manualTab.view)

        val form = all(activity.supportFragmentManager).filterIsInstance<InviteManuallyFragment>().single()
        with(form.binding) {
            assertFalse(inviteUserBtn.isEnabled)
            firstNameET.setText("Dan")
            lastNameET.setText("Drywall")
            phoneNumberRegionPickerContainer.phoneNumberET.setText("6502530092")
            SignedInOwner.settle()
            assertFalse(inviteUserBtn.isEnabled) // no role yet
            SignedInOwner.tap(roleView.binding.rootLayer)
        }
        val roles = all(activity.supportFragmentManager).filterIsInstance<AssignRoleBottomSheetDialog>().single()
        val manager = activity.getString(com.solrolio.enums.UserRole.MANAGER.roleName)
        SignedInOwner.tap(rowWithText(roles.binding.roleRV, manager))

        assertTrue(form.binding.inviteUserBtn.isEnabled)
        SignedInOwner.tap(form.binding.inviteUserBtn)
        assertEquals("", form.binding.firstNameET.text.toString())

        val invited = backend.userByPhone("+16502530092")
        assertEquals("Dan Drywall", invited.get("name").asString)
        assertEquals("manager", invited.get("role").asString)
        assertEquals("invited", invited.get("status").asString)
    }

    /** The row of [list] (laid out as a phone's screen would) that shows [text], once the list shows it. */
    private fun rowWithText(list: ViewGroup, text: String): View {
        repeat(50) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { StartScreen.texts(it).contains(text) }?.let { return it }
            SignedInOwner.settle()
        }
        error("no row with $text: ${StartScreen.texts(list)} (${(list as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount} items)")
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}

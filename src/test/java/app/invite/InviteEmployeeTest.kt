package app.invite

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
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
import com.solrolio.enums.UserRole
import com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog
import com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment
import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.solrolio.view.dialog.info.PhoneNumberErrorDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 17, inviting an employee by hand: on the crew tab the owner taps the plus button, picks the
 * "Manually" tab of the invite screen, types a name and a phone, picks a role on the role sheet
 * and taps Invite; the stand-in holds the invited employee with that role. The "From contacts" tab
 * lists the phone's contacts to pick from; the "By link" tab shares and copies the company's invite link.
 */
@RunWith(RobolectricTestRunner::class)
class InviteEmployeeTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun unpaid() = Backend.setPaid(false)

    /** Two invites in a row on the same form: after the first, the form clears and the role row is pressed again. */
    @Test
    fun ownerInvitesAnEmployeeByPhone() {
        val (activity, form) = fillInvite("6502530092")
        SignedInOwner.tap(form.binding.inviteUserBtn)
        assertEquals("", form.binding.firstNameET.text.toString())

        val invited = backend.userByPhone("+16502530092")
        assertEquals("Dan Drywall", invited.get("name").asString)
        assertEquals("manager", invited.get("role").asString)
        assertEquals("invited", invited.get("status").asString)

        fillForm(activity, form, "Oren", "Beam", "(503) 555-0143", UserRole.SUPERVISOR)
        SignedInOwner.tap(form.binding.inviteUserBtn)
        val second = backend.userByPhone("+15035550143")
        assertEquals("Oren Beam", second.get("name").asString)
        assertEquals("supervisor", second.get("role").asString)
        assertEquals("manager", backend.userByPhone("+16502530092").get("role").asString)
    }

    /** A phone number that is no number of the chosen region is not sent: the phone-number error shows. */
    @Test
    fun anInvalidPhoneShowsThePhoneNumberError() {
        val (activity, form) = fillInvite("123")
        SignedInOwner.tap(form.binding.inviteUserBtn)

        val error = all(activity.supportFragmentManager).filterIsInstance<PhoneNumberErrorDialog>().single()
        assertTrue(StartScreen.texts(error.requireView()).contains(activity.getString(R.string.info_title_phone_number_error)))
        assertEquals("Dan", form.binding.firstNameET.text.toString())
        assertTrue(runCatching { backend.userByPhone("+1123") }.isFailure)
    }

    /** On the "Manually" tab, types Dan Drywall and [phone] and picks the manager role; the form, its Invite button enabled. */
    private fun fillInvite(phone: String): Pair<MainActivity, InviteManuallyFragment> {
        val activity = openInviteTab(R.string.app_button_manually)
        val form = all(activity.supportFragmentManager).filterIsInstance<InviteManuallyFragment>().single()
        fillForm(activity, form, "Dan", "Drywall", phone, UserRole.MANAGER)
        return activity to form
    }

    /** Types the name and [phone] into the shown [form] and picks [role] on the role sheet; its Invite button is then enabled. */
    private fun fillForm(activity: MainActivity, form: InviteManuallyFragment, first: String, last: String, phone: String, role: UserRole) {
        with(form.binding) {
            assertFalse(inviteUserBtn.isEnabled)
            firstNameET.setText(first)
            lastNameET.setText(last)
            phoneNumberRegionPickerContainer.phoneNumberET.setText(phone)
            SignedInOwner.settle()
            assertFalse(inviteUserBtn.isEnabled) // no role yet
            SignedInOwner.tap(roleView.binding.rootLayer)
        }
        val roles = all(activity.supportFragmentManager).filterIsInstance<AssignRoleBottomSheetDialog>().single()
        SignedInOwner.tapRow(roles.binding.roleRV, activity.getString(role.roleName))
        assertTrue(form.binding.inviteUserBtn.isEnabled)
    }

    /**
     * On the "From contacts" tab the owner picks a contact, finds another through the search field
     * and adds both: the stand-in holds each with its number in international form. A contact
     * without a number is not listed.
     */
    @Test
    fun ownerInvitesPhoneContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = openInviteTab(R.string.app_button_from_contacts)
        val page = all(activity.supportFragmentManager).filterIsInstance<InviteContactsFragment>().single()
        val list = page.binding.contactRV
        assertFalse(StartScreen.texts(list).contains("Nora Nonumber"))
        SignedInOwner.tap(rowWithText(list, "Carl Carpenter"))
        page.binding.searchET.setText("dee")
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        SignedInOwner.settle()
        SignedInOwner.tap(rowWithText(list, "Dee Drywall"))

        page.binding.searchET.setText("pia")
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        SignedInOwner.settle()
        assertFalse(StartScreen.texts(list).contains("Carl Carpenter"))
        SignedInOwner.tap(rowWithText(list, "Pia Plumber"))
        SignedInOwner.tap(page.binding.addEmployeeBTN)

        assertEquals("Carl Carpenter", backend.userByPhone("+16502530093").get("name").asString)
        assertEquals("Pia Plumber", backend.userByPhone("+16502530094").get("name").asString)
        assertEquals("Dee Drywall", backend.userByPhone("+16502530095").get("name").asString)
    }

    /** The phone's address book: four contacts, one without a number, one written with dots. */
    class PhoneBook : ContentProvider() {
        private val people = listOf(Triple(1L, "Pia Plumber", "(650) 253-0094"), Triple(2L, "Carl Carpenter", "650-253-0093"), Triple(3L, "Nora Nonumber", null),
            Triple(4L, "Dee Drywall", "650.253.0095"))

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    people.filter { it.first.toString() == args!!.single() && it.third != null }.forEach { addRow(arrayOf(it.third)) }
                }
            } else {
                MatrixCursor(projection!!).apply {
                    people.forEach { (id, name, phone) -> addRow(arrayOf(id, "key$id", name, if (phone == null) "0" else "1")) }
                }
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The "By link" tab's Send shares the company's invite link from the stand-in through the system
     * share sheet; its copy button puts the link on the clipboard.
     */
    @Test
    fun ownerSharesTheInviteLink() {
        val activity = openInviteTab(R.string.app_button_by_link)
        val page = all(activity.supportFragmentManager).filterIsInstance<InviteLinkFragment>().single()
        SignedInOwner.tap(page.binding.sendInviteLinkBtn)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val link = runBlocking { SignedInOwner.component().companyRepository.get().companyApi.getCompany().body()!!.company.invitationLink }
        assertTrue(link.toString(), !link.isNullOrEmpty())
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT))

        SignedInOwner.tap(page.binding.copyButton)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * A paying owner (else the crew tab offers the upgrade) at Home taps the crew tab, its plus
     * button, and the invite screen's tab labelled [tabName].
     */
    private fun openInviteTab(tabName: Int): MainActivity {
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
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(tabName) }
        SignedInOwner.tap(tab.view)
        return activity
    }

    /** The row of [list] (laid out as a phone's screen would) that shows [text], once the list shows it. */
    private fun rowWithText(list: ViewGroup, text: String): View =
        StartScreen.waitFor(state = { "no row with $text: ${StartScreen.texts(list)} (${(list as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount} items)" }) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { StartScreen.texts(it).contains(text) }
        }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}

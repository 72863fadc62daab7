/*
 * Drives the profile tab's company-info screens in Robolectric against the BackendRule backend:
 * each test signs up an owner, opens the profile tab and moves by tapping rows found by their
 * text. Backend.setPaid is a static switch that three tests turn on before signing up, and the
 * @After hook turns it back off. Each test checks both the navigation destination and the stored
 * companies or projects records, so an edit counts only once it reaches the backend.
 */
package app.profile3

import android.widget.EditText
import app.notes2.stored
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/** Job 16: the profile tab's "Company info" row opens the company's rows; the owner renames the company there. */
@RunWith(RobolectricTestRunner::class)
class CompanyInfoTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    /**
     * Runs after every test, whatever its outcome, so a paid flag set by one test cannot carry
     * into the next. JUnit does not fix the order of test methods, and the upgrade-offer test
     * relies on the company being unpaid.
     */
    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerRenamesTheCompanyFromCompanyInfo() {
        // An unpaid company's rows open the upgrade offer instead (the program's own block).
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530041", "Birch Masonry", "Bea Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        // Collects the texts of the whole window. containsAll ignores their order and any extra
        // rows, and the failure message lists every text that was found.
        val rows = StartScreen.texts(activity.window.decorView)
        assertTrue(rows.toString(), rows.containsAll(listOf("Company name", "Birch Masonry", "Industries", "Company QR code")))

        SignedInOwner.tapRow(activity, "Company name")
        assertEquals(R.id.companyNameEditFragment, StartScreen.destinationId(activity))
        val field = activity.findViewById<EditText>(R.id.companyNameET)!!
        // Two letters are too short: the save button stays off and nothing is sent.
        field.setText("Bi")
        // Settling lets the field's change reach the screen before the enabled state of the save
        // button is read.
        SignedInOwner.settle()
        assertFalse(activity.findViewById<android.view.View>(R.id.nextBtnCard)!!.isEnabled)

        field.setText("Birch & Stone Masonry")
        SignedInOwner.settle()
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)

        // single() also fails if sign-up left more than one company, so this checks the renamed
        // record is the only one.
        assertEquals("Birch & Stone Masonry", backend.stored("companies").single().get("name").asString)
        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        assertTrue(StartScreen.texts(activity.window.decorView).contains("Birch & Stone Masonry"))
    }

    @Test
    fun unpaidCompanysNameRowOpensTheUpgradeOffer() {
        // No setPaid call here, so the company is unpaid and the name row is blocked.
        SignedInOwner.signUp(backend, "+16502530042", "Hazel Drywall", "Hal Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        SignedInOwner.tapRow(activity, "Company name")

        assertEquals(R.id.upgradeInfoDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        // Only the dialog's own view is searched, so texts from the screen behind it cannot
        // satisfy the check.
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Upgrade", "Choose what to do.")))
        assertEquals(activity.getString(R.string.upgrade_info_dialog_title), dialog.requireView().findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString())
        // The name is still the one given at sign-up, which shows the blocked row sent no update.
        assertEquals("Hazel Drywall", backend.stored("companies").single().get("name").asString)
    }

    @Test
    fun ownerPicksTheCompanysIndustries() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530043", "Cedar Trades", "Cy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        SignedInOwner.tapRow(activity, "Industries")
        assertEquals(R.id.industriesEditFragment, StartScreen.destinationId(activity))
        // Nothing picked yet: the save button stays off.
        assertFalse(activity.findViewById<android.view.View>(R.id.nextBtnCard)!!.isEnabled)

        val grid = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!
        SignedInOwner.tapRow(grid, "Roofing")
        SignedInOwner.tapRow(grid, "Plumbing")
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)

        // The stored list follows the order of the taps and holds lowercase keys. The info screen
        // then shows the display labels joined by ", ", e.g. "Roofing, Plumbing".
        assertEquals(listOf("roofing", "plumbing"),
            backend.stored("companies").single().getAsJsonArray("industries").map { it.asString })
        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        assertTrue(StartScreen.texts(activity.window.decorView).contains("Roofing, Plumbing"))
    }

    /** The head office row's start-of-day switch turns its clock-in on in the stand-in. */
    @Test
    fun ownerTurnsOnTheHeadOfficesStartOfDayClockIn() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530044", "Alder Roofing", "Al Owner")
        val component = SignedInOwner.component()
        runBlocking {
            component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Alder Yard", isHeadOffice = true,
                location = Location(latitude = 40.72, longitude = -74.02, address = "1 Main Street"))))
            // An update request with no changes fetches the company again after the head office
            // project exists. The result goes into appPreferences before the profile tab opens, so
            // the screen starts from that record.
            val updated = component.companyRepository.get().updateCompany(UpdateCompanyRequest())
            component.appPreferences.get().company = (updated as DataSourceResult.Success).data!!.data!!.company
        }
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        val label = activity.getString(R.string.head_office_start_of_day)
        // Scrolls to each adapter position and idles the looper so its holder is bound. It takes
        // the first row holding exactly one view whose text matches the label. firstNotNullOf
        // throws if no row matches, and the cast fails if the match is not a switch.
        val toggle = (0 until list.adapter!!.itemCount).firstNotNullOf { index ->
            list.scrollToPosition(index)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(index)?.itemView?.let { row ->
                java.util.ArrayList<android.view.View>().also { row.findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_TEXT) }.singleOrNull()
            }
        } as android.widget.CompoundButton
        assertFalse(toggle.isChecked)

        // A switch handles its own tap (no click listener), so performClick reports false.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // press is used instead of tap because, as noted above, performClick reports false for a
        // switch.
        SignedInOwner.press(toggle)
        SignedInOwner.settle()
        // The single stored project is the head office created above, so its flag shows the
        // switch's effect.
        assertTrue(backend.stored("projects").single().get("isHeadOfficeStartDayClockInEnabled").asBoolean)
    }
}

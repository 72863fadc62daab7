/*
 * Exercises the pay period row of the profile tab's company info screen for a paid owner. Each
 * test first calls companyInfoWithWeeklyPeriods, which signs up, sets a weekly period through the
 * company repository and opens the screen. Two tests call pick, which presses a radio button and
 * returns the confirmation dialog. The third test taps the row's date instead and types a day into
 * the Material date picker. Every test then checks the single company the backend stored, and
 * unpaid() clears the paid flag afterwards.
 */
package app.profile3

import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.crew.CrewScreens
import app.notes2.stored
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.StartScreen
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PayPeriod
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Company info's pay period row, once a period is set, offers the four periods; picking another
 * opens the pay-plan confirmation naming both, and only "yes" sends the new period to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PayPlanChangeTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so the backend is read from the rule on each use rather than kept in a field.
     */
    private val backend get() = backendRule.backend

    /**
     * Backend.setPaid is called on the class, not on the rule's instance, so the flag set in
     * companyInfoWithWeeklyPeriods is cleared here before the next test runs.
     */
    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerConfirmsMonthlyInPlaceOfWeekly() {
        val activity = companyInfoWithWeeklyPeriods("+16502537601")
        val dialog = pick(activity, R.id.rbMonthly)
        val texts = StartScreen.texts(dialog.requireView())
        // The check matches a prefix, so the dialog's message may go on after the question.
        assertTrue(texts.toString(), texts.any { it.startsWith("Change the pay period from Weekly to Monthly?") })

        SignedInOwner.tap(dialog.requireView().findViewById(R.id.yesBtn)!!)
        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        // single() also fails the test if the backend holds anything other than exactly one
        // company.
        assertEquals("monthly", backend.stored("companies").single().get("payPeriod").asString)
    }

    @Test
    fun cancelledChangeKeepsWeekly() {
        val activity = companyInfoWithWeeklyPeriods("+16502537602")
        val dialog = pick(activity, R.id.rbMonthly)
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.cancelBtn)!!)

        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        assertEquals("weekly", backend.stored("companies").single().get("payPeriod").asString)
        // The pressed Monthly button must not stay checked once the change is cancelled.
        assertTrue(activity.findViewById<RadioButton>(R.id.rbWeekly)!!.isChecked)
    }

    /** The row's start date opens the date picker; the day typed there becomes the next period's start. */
    @Test
    fun ownerPicksTheNextPeriodsStartInTheDatePicker() {
        val activity = companyInfoWithWeeklyPeriods("+16502537603")
        // The date under the row's title.
        SignedInOwner.tap((payPeriodRow(activity) as android.view.ViewGroup).getChildAt(1))
        // The picker is looked up among the activity's fragments, not as a navigation destination;
        // single() requires exactly one.
        val picker = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().single()
        val view = picker.requireView()
        // The owner types the first of this month in place of the offered day.
        val first = java.time.LocalDate.now(java.time.ZoneOffset.UTC).withDayOfMonth(1)
        // Switches the picker from the calendar to text input, so the date can be typed.
        SignedInOwner.tap(view.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle)!!)
        view.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!
            .editText!!.setText(first.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        SignedInOwner.tap(view.findViewById(com.google.android.material.R.id.confirm_button)!!)

        // A LocalDate prints as yyyy-MM-dd, so the expected text has 19 characters; take(19) drops
        // any fraction or zone suffix after the seconds.
        assertEquals("${first}T00:00:00", backend.stored("companies").single().get("nextPayPeriodStart").asString.take(19))
    }

    /** The owner of a paid company with weekly pay periods, on the profile tab's company info. */
    private fun companyInfoWithWeeklyPeriods(phone: String): MainActivity {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, phone, "Larch Decking", "Lu Owner")
        val component = SignedInOwner.component()
        // Blocks until the suspend update returns, so the period is set before the screen is
        // opened.
        runBlocking {
            // Noon today in the device's zone, as an Instant; its toString is ISO-8601 in UTC,
            // ending in Z.
            val noon = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
            val updated = component.companyRepository.get().updateCompany(
                UpdateCompanyRequest(payPeriod = PayPeriod.WEEKLY, nextPayPeriodStart = noon.toString()))
            // The cast fails the setup with an exception if the update did not succeed. The
            // company the backend returned is written to preferences, so the app's copy matches
            // the backend's.
            component.appPreferences.get().company = (updated as DataSourceResult.Success).data!!.data!!.company
        }
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        assertEquals(R.id.profileCompanyInfoFragment, StartScreen.destinationId(activity))
        return activity
    }

    /**
     * Scrolls to each position in turn and idles the main looper so the row is laid out and bound
     * before it is read. firstNotNullOf throws if no row shows "Pay period".
     */
    private fun payPeriodRow(activity: MainActivity): android.view.View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.adapter!!.itemCount).firstNotNullOf { index ->
            list.scrollToPosition(index)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(index)?.itemView?.takeIf { StartScreen.texts(it).contains("Pay period") }
        }
    }

    private fun pick(activity: MainActivity, button: Int): DialogFragment {
        val row = payPeriodRow(activity)
        // A radio button has no click listener of its own: its group hears the change.
        SignedInOwner.press(row.findViewById<RadioButton>(button)!!)
        SignedInOwner.settle()
        // The press must route to the confirmation dialog; the dialog is the nav host's last child
        // fragment.
        assertEquals(R.id.confirmPayPlanDialog, StartScreen.destinationId(activity))
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
    }
}

package app.payperiod

import android.view.View
import android.view.ViewGroup
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PayPeriod
import com.solrolio.receiver.MiddayZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Pay periods set up from the profile tab's company info: the "Pay period" row opens the two-page
 * set-up (the period, then its start date, today unless another day is tapped); the chosen period
 * and start reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SetupPayPeriodTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    /** Local noon now: the day tapped in the calendar is the same day in the company's zone (UTC). */
    @get:Rule
    val middayZone = MiddayZone()

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerSetsUpBiWeeklyPayPeriodsFromCompanyInfo() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530301", "Cedar Framing", "Cal Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        SignedInOwner.tapRow(activity, "Pay period")
        assertEquals(R.id.setupPayPeriodFragment, StartScreen.destinationId(activity))

        val next = activity.findViewById<View>(R.id.nextBtn)!!
        val selector = activity.findViewById<ViewGroup>(R.id.payPeriodSelector)!!
        SignedInOwner.tap((0 until selector.childCount).map { selector.getChildAt(it) }.single { it.tag == PayPeriod.BI_WEEKLY })
        SignedInOwner.tap(next)
        // The start date page: today is chosen until the owner taps another day.
        SignedInOwner.tap(next)

        val company = backend.stored("companies").single()
        assertEquals("bi_weekly", company.get("payPeriod").asString)
        assertTrue(company.toString(), company.get("nextPayPeriodStart")?.isJsonNull == false)
    }

    @Test
    fun ownerStartsPayPeriodsOnADayTappedInTheCalendar() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530302", "Cedar Framing", "Cal Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company info")
        SignedInOwner.tapRow(activity, "Pay period")
        val next = activity.findViewById<View>(R.id.nextBtn)!!
        val selector = activity.findViewById<ViewGroup>(R.id.payPeriodSelector)!!
        SignedInOwner.tap((0 until selector.childCount).map { selector.getChildAt(it) }.single { it.tag == PayPeriod.BI_WEEKLY })
        SignedInOwner.tap(next)

        // On the start date page the owner taps the 15th of the month the calendar shows.
        val calendar = activity.findViewById<android.widget.CalendarView>(R.id.calendarView)!!
        val month = descendants(calendar).single { it.javaClass.simpleName == "SimpleMonthView" && it.getGlobalVisibleRect(android.graphics.Rect()) }
        // The day's cell, as the month page describes it to accessibility services, where the window shows it.
        val cell = android.graphics.Rect().also { @Suppress("DEPRECATION") month.accessibilityNodeProvider!!.createAccessibilityNodeInfo(15)!!.getBoundsInParent(it) }
        val shown = android.graphics.Rect().takeIf { month.isShown && month.getGlobalVisibleRect(it) }
        val origin = IntArray(2).also { month.getLocationOnScreen(it) }
        assertTrue("$cell in $shown", shown?.contains(origin[0] + cell.centerX(), origin[1] + cell.centerY()) == true)
        val at = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(at, at + 50L * action, action, cell.exactCenterX(), cell.exactCenterY(), 0).also {
                month.dispatchTouchEvent(it)
                it.recycle()
            }
        }
        SignedInOwner.tap(next)

        // The start is that day, no longer today.
        val start = backend.stored("companies").single().get("nextPayPeriodStart").asString.take(10)
        assertTrue(start, start.endsWith("-15") && start != java.time.LocalDate.now().toString())
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}

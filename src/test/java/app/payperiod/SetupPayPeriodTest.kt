package app.payperiod

import android.view.View
import android.view.ViewGroup
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PayPeriod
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
}

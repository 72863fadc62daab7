/*
 * Signs up a new owner, launches at Home and taps the work-day tracker's "Set up schedule" label,
 * found by searching only visible views. The schedule screen's first state is checked against the
 * stored company record. Pressing the early-bird switch must then turn the company's flag off in
 * the backend, and the switch must show unchecked. Fragments are found depth-first through child
 * managers, because the screens sit in nested hosts.
 */
package app.company.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import com.solrolio.view.fragment.company.SetupCompanyWorkingScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * The company work schedule: a new owner, whose company is not set up yet, taps "Set up schedule"
 * on the clock screen's work-day tracker; the schedule screen shows the company's working days and
 * hours, and turning early-bird mode off is saved to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyWorkScheduleTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerOpensTheScheduleFromTheClockScreenAndTurnsEarlyBirdOff() {
        SignedInOwner.signUp(backendRule.backend, "+16502530191", "Cedar Roofing", "Ines Owner")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        // The wait ends once the view exists, because its binding is read next.
        val clock = waitFor { find<ClockInMainFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        // The search is retried until the tracker shows that label.
        SignedInOwner.tap(waitFor { visibleText(clock.binding.workDayTracker, "Set up schedule") })

        val schedule = waitFor { find<SetupCompanyWorkingScheduleFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        // A lambda rather than a value, so each call reads the stored companies afresh and later
        // checks see the saved change. single fails if zero or several companies share the name.
        val company = { backendRule.backend.stored("companies").single { it.get("name").asString == "Cedar Roofing" } }
        assertTrue(schedule.binding.workingDaysTV.text.isNotEmpty())
        assertTrue(schedule.binding.clockInSelectedText.text.isNotEmpty())
        assertTrue(schedule.binding.notifySwitch.isChecked)
        // The flag starts true, so its turning false is the change the press must cause.
        assertTrue(company().get("isEarlyBirdModeEnabled").asBoolean)

        // A switch handles its own tap (no click listener), so performClick reports false.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        SignedInOwner.press(schedule.binding.notifySwitch)
        SignedInOwner.settle()
        // The wait ends only once the backend record is saved with the flag false.
        waitFor { company().takeIf { !it.get("isEarlyBirdModeEnabled").asBoolean } }
        assertEquals(false, schedule.binding.notifySwitch.isChecked)
    }

    /**
     * Any view that isn't VISIBLE returns null, so a hidden group's children are never searched.
     * The text must match exactly, and the first match depth-first is returned.
     */
    private fun visibleText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visibleText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * A null search result stays null through the cast.
     */
    private inline fun <reified F : Fragment> find(manager: FragmentManager): F? = F::class.java.cast(find(manager, F::class.java))

    private fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f.takeIf { type.isInstance(it) } ?: find(f.childFragmentManager, type) }

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)
}

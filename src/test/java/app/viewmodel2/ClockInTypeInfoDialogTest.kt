/*
 * Launches the app at the start of owner onboarding for a signed-up owner, opens the info dialog
 * from the second clock-in option's hint, and checks the dialog's caption and confirm text. It
 * then closes the dialog. The dialog is looked up by type across the whole fragment tree, not just
 * among the activity's direct fragments, because the helper descends into every child fragment
 * manager.
 */
package app.viewmodel2

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.dialog.info.ClockInTypeInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 4 (clock-in type info): a new owner on the onboarding's clock-in method step taps "how it
 * works" on the GPS (manual) option; the info dialog tells about that method, and "Got it" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInTypeInfoDialogTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerReadsHowGpsClockInWorks() {
        SignedInOwner.signUp(backendRule.backend, "+16502530061", "Ridge Framing", "Rita Owner")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.OwnerOnboardingStart())
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        // The onboarding's pager opens on its first page, the choice of how the crew clocks in.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.flowSlideVP)!!.currentItem)
        assertTrue(activity.findViewById<View>(R.id.optionsRV)!!.isShown)

        val options = activity.findViewById<RecyclerView>(R.id.optionsRV)!!
        // Runs the main looper one second ahead so the option list lays out its rows.
        // findViewHolderForAdapterPosition returns null for a row that is not bound yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Adapter position 1 is the option under test. Its hintText view is the link that opens
        // the dialog.
        val howItWorks = options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.hintText)!!
        assertTrue(howItWorks.isShown)
        SignedInOwner.tap(howItWorks)

        // single() fails if the tap opened no dialog of this type, or more than one.
        val dialog = all(activity.supportFragmentManager).filterIsInstance<ClockInTypeInfoDialog>().single()
        val caption = dialog.requireView().findViewById<TextView>(R.id.captionText)!!
        // The expected caption is read from the activity's resources, so the check holds whatever
        // locale the resources resolve to.
        assertEquals(activity.getString(2132017316), caption.text.toString())
        val gotIt = dialog.requireView().findViewById<TextView>(R.id.confirmBtn)!!
        assertEquals(activity.getString(R.string.lblGotIt), gotIt.text.toString())
        SignedInOwner.tap(gotIt)
        // Dismissing the dialog commits a fragment transaction that runs later on the main looper,
        // so the looper is idled before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A dialog still listed but no longer added counts as closed.
        assertTrue(all(activity.supportFragmentManager).none { it is ClockInTypeInfoDialog && it.isAdded })
    }

    /**
     * Flattens a fragment manager depth-first: each fragment, followed by everything under its
     * child manager. It returns an empty list when nothing is attached.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}

/*
 * Drives the work-schedule picker end to end. It opens the profile tab and "My work schedule",
 * taps the "30 min" text inside a list row, then checks navigation to the number picker dialog. It
 * turns the wheel, confirms, and checks both the backend's stored company and the refreshed row.
 * row scrolls each adapter position into view and idles so its holder is bound before its texts
 * are searched. textView finds the one view inside a row that carries the text.
 */
package com.solrolio.view.dialog.numberPicker

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.notes2.stored
import app.profile3.SignedInOwner
import com.shawnlin.numberpicker.NumberPicker
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 15 (number picker): on the profile's "My work schedule", the unpaid break's "30 min" opens
 * the minutes picker at 30; 60 picked and confirmed reaches the stand-in and shows on the row.
 */
@RunWith(RobolectricTestRunner::class)
class NumberPickerDialogTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun unpaidBreakMinutesPickedOnTheWheelReachTheStandIn() {
        SignedInOwner.signUp(backendRule.backend, "+16502530095", "Spruce Siding", "Sam Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "My work schedule")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The tap goes to the text view inside the row, not to the row itself.
        SignedInOwner.tap(textView(row(list, "30 min"), "30 min"))

        assertEquals(R.id.numberPickerDialog, StartScreen.destinationId(activity))
        // The picker is taken as the last fragment in the nav host's child fragment manager.
        val picker = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .fragments.last() as DialogFragment).requireView()
        val wheel = picker.findViewById<NumberPicker>(R.id.numberPicker)!!
        // The wheel value is an index, not minutes: 2 formats as "30 minutes".
        assertEquals(2, wheel.value)
        assertEquals("30 minutes", wheel.getFormatter().format(wheel.value))
        // Index 4 is expected to save as 60 minutes, checked in seconds below.
        wheel.value = 4
        SignedInOwner.tap(picker.findViewById(R.id.confirmButton)!!)

        assertEquals(R.id.profileWorkScheduleSettings, StartScreen.destinationId(activity))
        // The backend keeps seconds: 60 min × 60 = 3600.
        assertEquals(3600, backendRule.backend.stored("companies").single().get("unpaidBreakSeconds").asInt)
        // Settling lets the list rebind with the new value before the row is searched again.
        SignedInOwner.settle()
        assertTrue(StartScreen.texts(row(list, "Unpaid breaks")).contains("60 min"))
    }

    /** The row of [list] that shows [text], scrolled to. */
    private fun row(list: RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { index ->
        list.scrollToPosition(index)
        // Without idling after each scroll, findViewHolderForAdapterPosition returns null for rows
        // not yet laid out. firstNotNullOf throws if no row shows the text.
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(index)?.itemView?.takeIf { StartScreen.texts(it).contains(text) }
    }

    private fun textView(root: View, text: String): View {
        val views = java.util.ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // single fails if the row holds more than one such view.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        return views.single()
    }
}

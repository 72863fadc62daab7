/*
 * Drives the log-in phone page's region picker in Robolectric. With the default +1 region, the
 * typed digits 2015550123 show as 201-555-0123. Tapping the region opens the picker as a
 * navigation destination listing over 100 regions. A search for "Germ" narrows it to one row, and
 * tapping that row returns to log-in with +49 and the same digits regrouped as 2015 550123. The
 * dialog is reached through the navigation host's child fragment manager.
 */
package com.solrolio.view.dialog.phoneNumberRegion

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.BackendRule

/**
 * Job 2: on the log-in phone page the region picker lists the regions, filters them by a typed name and sets the one tapped;
 * the phone field's input mask follows the region (its example number's grouping).
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegionPickerTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun aRegionFoundBySearchIsSetOnThePhoneField() {
        val activity = StartScreen.launch()
        // viewWithText searches from the decor view, and the !! fails the test if no TextView
        // reads exactly "Log in".
        SignedInOwner.tap(viewWithText(activity.window.decorView, "Log in")!!)
        assertEquals("+1", activity.findViewById<TextView>(R.id.regionPickerTV)!!.text.toString())
        val phoneField = activity.findViewById<EditText>(R.id.phoneNumberET)!!
        phoneField.setText("2015550123")
        // The same ten digits are checked again after the region changes, so the field is
        // regrouped in place rather than cleared.
        assertEquals("201-555-0123", phoneField.text.toString())

        SignedInOwner.tap(activity.findViewById<View>(R.id.regionPickerContainer)!!)
        assertEquals(R.id.phoneNumberRegionPicker, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<PhoneNumberRegionPickerBottomSheetDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.regionsRv)!!
        assertTrue(list.adapter!!.itemCount > 100)

        dialog.requireView().findViewById<EditText>(R.id.searchET)!!.setText("Germ")
        // The search waits for a pause in typing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Settling after the pause lets the filtered result reach the adapter before its count is
        // read.
        SignedInOwner.settle()
        assertEquals(1, list.adapter!!.itemCount)
        // The list is measured and laid out by hand at 1000x1000 so that a view holder exists for
        // position 0; unlaid, findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        SignedInOwner.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        assertEquals(R.id.logInFragment, StartScreen.destinationId(activity))
        assertEquals("+49", activity.findViewById<TextView>(R.id.regionPickerTV)!!.text.toString())
        // 2015550123 under the +49 mask splits as 4 then 6 digits.
        assertEquals("2015 550123", phoneField.text.toString())
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals text, visiting a
     * ViewGroup's children in index order; null when nothing matches.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}

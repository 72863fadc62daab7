package peltatix

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 17: from the profile tab's "My work schedule", the owner opens the time off policies; adds one
 * (a name and a pay type), turns a built-in one off, and deletes the added one; the stand-in holds
 * each change and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class TimeOffPoliciesTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerAddsAndTurnsOffPolicies() {
        val activity = openPolicies("+16502530151", "Birch Framing")
        assertTrue(texts(activity).containsAll(listOf("Sick leave", "Weather", "Vacation", "Other")))
        addPolicy(activity, "Jury duty")
        val jury = policies().single { it.get("title").asString == "Jury duty" }
        assertTrue(jury.get("isPaid").asBoolean)
        assertFalse(jury.get("isUnpaid").asBoolean)
        assertTrue(texts(activity).contains("Jury duty"))

        // A switch has no click listener of its own: performClick toggles it and answers false.
        val weather = row(activity, "Weather").findViewById<CompoundButton>(R.id.policySwitch)!!
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        SignedInOwner.press(weather)
        SignedInOwner.settle()
        assertFalse(policies().single { it.get("type").asString == "weather" }.get("isEnabled").asBoolean)
    }

    /** The owner deletes an added policy; the stand-in keeps the built-in ones (they can only be turned off), and a delete it refuses leaves the list as it was. */
    @Test
    fun ownerDeletesAnAddedPolicy() {
        val activity = openPolicies("+16502530152", "Aspen Decks")
        addPolicy(activity, "Jury duty")
        deletePolicy(activity, "Jury duty")
        assertEquals(listOf("Sick leave", "Weather", "Vacation", "Other"), policies().map { it.get("title").asString })
        assertFalse(texts(activity).contains("Jury duty"))

        deletePolicy(activity, "Vacation")
        assertEquals(R.id.peltaTixFragment, StartScreen.destinationId(activity))
        assertTrue(policies().any { it.get("type").asString == "vacation" })
        assertTrue(texts(activity).contains("Vacation"))
    }

    /** The owner edits policies: an added one's name; a built-in one's pay type (Save stays off while none is ticked). */
    @Test
    fun ownerEditsPolicies() {
        val activity = openPolicies("+16502530153", "Cedar Decks")
        addPolicy(activity, "Jury duty")
        SignedInOwner.tapRow(list(activity), "Jury duty")
        var form = topDialog(activity).requireView()
        form.findViewById<EditText>(R.id.policyET)!!.setText("Jury service")
        SignedInOwner.tap(form.findViewById(R.id.actionBtn)!!)
        assertEquals("Jury service", policies().single { it.get("type").asString == "jury-duty" }.get("title").asString)
        assertTrue(texts(activity).contains("Jury service"))

        SignedInOwner.tapRow(list(activity), "Vacation")
        form = topDialog(activity).requireView()
        val save = form.findViewById<View>(R.id.actionBtn)!!
        SignedInOwner.tap(form.findViewById(R.id.unpaidCBLayout)!!)
        assertFalse("saved without a pay type", save.isEnabled)
        SignedInOwner.tap(form.findViewById(R.id.paidCBLayout)!!)
        SignedInOwner.tap(save)
        val vacation = policies().single { it.get("type").asString == "vacation" }
        assertEquals("Vacation", vacation.get("title").asString)
        assertTrue(vacation.get("isPaid").asBoolean)
        assertFalse(vacation.get("isUnpaid").asBoolean)
        assertEquals(R.id.peltaTixFragment, StartScreen.destinationId(activity))
    }

    /** Adds a paid policy named [name]; saving waits for a name and a pay type. */
    private fun addPolicy(activity: MainActivity, name: String) {
        SignedInOwner.tap(activity.findViewById(R.id.createPeltaTixBtn)!!)
        assertEquals(R.id.createEditPeltaTixDialog, StartScreen.destinationId(activity))
        val form = topDialog(activity).requireView()
        val save = form.findViewById<View>(R.id.actionBtn)!!
        form.findViewById<EditText>(R.id.policyET)!!.setText(name)
        assertFalse("saved without a pay type", save.isEnabled)
        SignedInOwner.tap(form.findViewById(R.id.paidCBLayout)!!)
        SignedInOwner.tap(save)
        assertEquals(R.id.peltaTixFragment, StartScreen.destinationId(activity))
    }

    /** Opens the policy titled [title], taps its delete and confirms. */
    private fun deletePolicy(activity: MainActivity, title: String) {
        SignedInOwner.tapRow(list(activity), title)
        assertEquals(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.toString(),
            R.id.createEditPeltaTixDialog, StartScreen.destinationId(activity))
        SignedInOwner.tap(topDialog(activity).requireView().findViewById(R.id.editModeDeleteBtn)!!)
        assertEquals(R.id.deletePeltaTixDialog, StartScreen.destinationId(activity))
        SignedInOwner.tap(topDialog(activity).requireView().findViewById(R.id.deleteBtn)!!)
    }

    private fun openPolicies(phone: String, company: String): MainActivity {
        SignedInOwner.signUp(backendRule.backend, phone, company, "Bo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "My work schedule")
        SignedInOwner.tapRow(activity, "Time off policy")
        assertEquals(R.id.peltaTixFragment, StartScreen.destinationId(activity))
        return activity
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun texts(activity: MainActivity) = StartScreen.texts(list(activity))

    private fun row(activity: MainActivity, title: String): View {
        val list = list(activity)
        return (0 until list.childCount).map { list.getChildAt(it) }.single { StartScreen.texts(it).contains(title) }
    }

    private fun topDialog(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment

    /** The time off policies the stand-in holds for the one company. */
    @Suppress("UNCHECKED_CAST")
    private fun policies(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        val byCompany = model.javaClass.getDeclaredField("policies").apply { isAccessible = true }.get(model) as Map<*, *>
        return byCompany.values.single() as List<JsonObject>
    }
}

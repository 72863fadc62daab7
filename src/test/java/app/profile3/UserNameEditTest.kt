/*
 * Opens the name edit screen directly in MainActivity's graph for a signed-up owner and submits a
 * new name. It then checks both the backend's user record, found by phone, and the user stored in
 * app preferences.
 */
package app.profile3

import android.widget.EditText
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: the owner changes their name on the name edit screen; the backend stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class UserNameEditTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun newNameReachesTheBackend() {
        val activity = StartScreen.launch()
        val phone = "+16502530032"
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Carl Owner")

        // open needs the running activity's navigation controller, which it extends with the edit
        // destination taken from the home graph.
        SignedInOwner.open(activity, R.id.userNameEditFragment)
        val field = activity.findViewById<EditText>(R.id.ownerNameET)!!
        field.setText("Carla Owner")
        // Settled before the tap, so the screen has handled the typed text by the time the button
        // is pressed.
        SignedInOwner.settle()
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)

        assertEquals("Carla Owner", backend.userByPhone(phone).get("name").asString)
        assertEquals("Carla Owner", SignedInOwner.component().appPreferences.get().user?.name)
    }
}

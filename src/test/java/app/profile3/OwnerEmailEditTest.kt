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

/** Job 16: the owner changes the company email on its edit screen; the backend stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class OwnerEmailEditTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun newEmailReachesTheBackend() {
        val activity = StartScreen.launch()
        val phone = "+16502530034"
        SignedInOwner.signUp(backend, phone, "Oak Masonry", "Otto Owner")

        SignedInOwner.open(activity, R.id.ownerEmailEditFragment)
        val field = activity.findViewById<EditText>(R.id.ownerEmailET)!!
        field.setText("office@oakmasonry.example")
        SignedInOwner.settle()
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)

        // The company as the stand-in returned it after the update.
        assertEquals("office@oakmasonry.example", SignedInOwner.component().appPreferences.get().company?.email)
    }
}

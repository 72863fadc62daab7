package app.profile3

import android.widget.EditText
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** Job 16: the owner changes the company email on its edit screen; the backend stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class OwnerEmailEditTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty("solrolio.backend.url")
        System.clearProperty("solrolio.socket.url")
        backend.stop()
    }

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

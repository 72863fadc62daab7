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

/** Job 16: the owner changes their name on the name edit screen; the backend stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class UserNameEditTest {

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
    fun newNameReachesTheBackend() {
        val activity = StartScreen.launch()
        val phone = "+16502530032"
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Carl Owner")

        SignedInOwner.open(activity, R.id.userNameEditFragment)
        val field = activity.findViewById<EditText>(R.id.ownerNameET)!!
        field.setText("Carla Owner")
        SignedInOwner.settle()
        SignedInOwner.tap(activity.findViewById(R.id.nextBtnCard)!!)

        assertEquals("Carla Owner", backend.userByPhone(phone).get("name").asString)
        assertEquals("Carla Owner", SignedInOwner.component().appPreferences.get().user?.name)
    }
}

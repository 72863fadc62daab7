package app.profile3

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.fragment.profile.delete.DeleteProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/** Job 16: the owner deletes the profile (the company); the backend stand-in no longer holds it, and the app logs out. */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerDeletesTheCompany() {
        val activity = StartScreen.launch()
        val phone = "+16502530041"
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Cora Owner")

        SignedInOwner.open(activity, R.id.deleteProfileFragment)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as DeleteProfileFragment
        // An owner sees the owner's information and the owner's wording.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ownerInfoLayout)!!.visibility)
        assertEquals(activity.getString(R.string.userRole_delete_title),
            activity.findViewById<MaterialButton>(R.id.deleteButton)!!.text.toString())

        // The owner confirms in the delete-company dialog, which answers under this key (that dialog
        // is not in the build yet, so the test gives its answer).
        screen.parentFragmentManager.setFragmentResult("delete.company.confirmation",
            bundleOf("key.delete.confirm.result" to true))
        SignedInOwner.settle()

        assertNull("the stand-in still holds the owner", heldUser(phone))
        assertFalse(SignedInOwner.component().appPreferences.get().sharedPreferences.getBoolean("is.user.logged", false))
    }

    /** The user the stand-in holds under [phone], or null. */
    private fun heldUser(phone: String): Any? {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        return model.javaClass.getDeclaredMethod("userByPhone", String::class.java).apply { isAccessible = true }
            .invoke(model, phone)
    }
}

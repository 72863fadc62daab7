package app.profile3

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/** Job 16: from the profile tab the owner deletes the company, an employee the account; the backend stand-in no longer holds them, and the app logs out. */
@RunWith(RobolectricTestRunner::class)
class DeleteProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerDeletesTheCompany() {
        val phone = "+16502530041"
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Cora Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Delete company")

        // An owner sees the owner's information and the owner's wording.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ownerInfoLayout)!!.visibility)
        assertEquals(listOf("Delete company", "Keep my company"), buttonTexts(activity))
        SignedInOwner.tap(activity.findViewById<MaterialButton>(R.id.deleteButton)!!)

        // The owner confirms in the delete-company dialog.
        assertEquals(R.id.deleteCompanyDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.deleteBtn)!!)

        assertNull("the stand-in still holds the owner", heldUser(phone))
        assertFalse(SignedInOwner.component().appPreferences.get().sharedPreferences.getBoolean("is.user.logged", false))
    }

    @Test
    fun employeeDeletesTheAccount() {
        SignedInOwner.signUp(backend, "+16502530042", "Spruce Drywall", "Sid Owner")
        val phone = "+16502530043"
        SignedInOwner.signInEmployee(backend, phone, "Eve Hand")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Delete account")
        assertEquals(listOf("Delete account", "Keep my account"), buttonTexts(activity))
        SignedInOwner.tap(activity.findViewById<MaterialButton>(R.id.deleteButton)!!)

        // Anyone but the owner confirms in the delete-account dialog.
        assertEquals(R.id.deleteAccountDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.deleteBtn)!!)

        assertNull("the stand-in still holds the employee", heldUser(phone))
        assertFalse(SignedInOwner.component().appPreferences.get().sharedPreferences.getBoolean("is.user.logged", false))
    }

    /** The texts of the delete and keep buttons. */
    private fun buttonTexts(activity: com.solrolio.view.activity.main.MainActivity) =
        listOf(R.id.deleteButton, R.id.keepButton).map { activity.findViewById<MaterialButton>(it)!!.text.toString() }

    /** The user the stand-in holds under [phone], or null. */
    private fun heldUser(phone: String): Any? {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        return model.javaClass.getDeclaredMethod("userByPhone", String::class.java).apply { isAccessible = true }
            .invoke(model, phone)
    }
}

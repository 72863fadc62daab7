/*
 * Drives the app from launch for a signed-up owner whose subscription the backend reports as
 * canceled, and checks the navigation destination and the on-screen texts at each step.
 * Backend.setLapsed sets state on Backend itself, not on the rule's backend instance, so the
 * @After resets it and later tests do not start lapsed.
 */
package app.trial

import android.Manifest
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 18: an owner whose subscription was canceled is sent from Home to the expired screen; its
 * "Manage account" leads to the account screen (the company and a "Manage" button), whose button
 * opens the subscription page.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {

    @get:Rule
    val backendRule = BackendRule()

    @After
    fun noLapse() = Backend.setLapsed(null)

    @Test
    fun anExpiredOwnerReachesManageAccountAndItsSubscriptionPage() {
        Backend.setLapsed("canceled")
        SignedInOwner.signUp(backendRule.backend, "+16502530151", "Maple Works", "Mo Owner")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Starting at Home is what leads to the expired-subscription screen that the assertion
        // below expects.
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.expiredSubscriptionFragment, StartScreen.destinationId(activity))

        SignedInOwner.tap(activity.findViewById<View>(R.id.manageAccountBtn)!!)
        assertEquals(R.id.manageAccountFragment, StartScreen.destinationId(activity))
        val texts = StartScreen.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Maple Works", "Manage account", "Manage")))

        // Drains every activity already started, so that the read after the tap returns only what
        // the Manage button starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The texts also hold "Manage account", but textView compares the whole text, so only the
        // view whose text is exactly "Manage" is tapped.
        SignedInOwner.tap(textView(activity.window.decorView, "Manage")!!)
        assertEquals("https://app.example/auth/signin?mobile_subscription=true",
            shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals [text]. Buttons
     * are TextViews, so they match too. It returns null when no view matches.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}

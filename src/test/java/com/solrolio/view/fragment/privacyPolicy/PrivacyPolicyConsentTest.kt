/*
 * Covers the privacy-policy launch point in two runs. Online, tapping the action button marks the
 * user as notified on the backend, stores Home as the launch point and navigates there. With the
 * network turned off, the same tap opens the backend error dialog with a network message, and
 * neither the stored launch point nor the user's flag changes. Each test signs up its own owner
 * under a different phone number, so the two users' records are kept apart.
 */
package com.solrolio.view.fragment.privacyPolicy

import android.Manifest
import android.net.ConnectivityManager
import android.view.View
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Job 1: a user whose start stops at the privacy policy accepts it; the backend records it and Home opens. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyConsentTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun acceptingThePolicyIsRecordedAndOpensHome() {
        val phone = "+16502530103"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SignedInOwner.signUp(backendRule.backend, phone, "Dune Masonry", "Dee Owner")
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.setLaunchPoint(LaunchPoint.PrivacyPolicy)
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.privacyPolicyFragment, StartScreen.destinationId(activity))
        val texts = StartScreen.texts(activity.findViewById<View>(R.id.rootLayer)!!)
        // The collected texts are the failure message, so a missing label shows what the screen
        // did show.
        assertTrue(texts.toString(), texts.containsAll(listOf("Privacy policy", "Accept")))

        SignedInOwner.tap(activity.findViewById<View>(R.id.actionButton)!!)
        // The tap starts a backend call, so the test waits for Home before checking the
        // destination, the stored launch point and the flag.
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.homeHostFragment }
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        // Accepting replaces the stored PrivacyPolicy launch point with Home, so a later start
        // goes straight to Home.
        assertEquals(LaunchPoint.Home, prefs.getLaunchPoint())
        assertTrue(backendRule.backend.userByPhone(phone).get("isPolicyNotified").asBoolean)
    }

    @Test
    fun offlineTheBackendErrorShowsAndNothingIsSaved() {
        val phone = "+16502530104"
        SignedInOwner.signUp(backendRule.backend, phone, "Elm Glazing", "Eli Owner")
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.setLaunchPoint(LaunchPoint.PrivacyPolicy)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both the default network and the active network info are cleared, so the device reports
        // no connection by either check.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = StartScreen.launch()
        SignedInOwner.settle()

        SignedInOwner.tap(activity.findViewById<View>(R.id.actionButton)!!)
        // Checked right after the tap without waiting: the error dialog is itself a navigation
        // destination.
        assertEquals(R.id.backendErrorDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()
        assertTrue(StartScreen.texts(dialog.requireView()).contains("Network error. Check your connection and try again."))
        assertEquals(LaunchPoint.PrivacyPolicy, prefs.getLaunchPoint())
        // The flag may be absent, JSON null or false; the check passes in each of these cases and
        // fails only when it is true.
        assertTrue(backendRule.backend.userByPhone(phone).get("isPolicyNotified")?.takeIf { !it.isJsonNull }?.asBoolean != true)
    }
}

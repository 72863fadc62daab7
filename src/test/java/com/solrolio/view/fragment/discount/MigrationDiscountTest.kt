package com.solrolio.view.fragment.discount

import android.Manifest
import android.view.View
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.MigratedSubscriptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * Job 1, launch point MigrationDiscount: an owner on a legacy monthly plan who was not yet told of
 * the discount is sent to it on start; Continue records it on the backend and opens Home.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationDiscountTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun anOwnerOnALegacyPlanSeesTheDiscountOnceAndContinuesHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SignedInOwner.signUp(backendRule.backend, "+16502530141", "Fir Roofing", "Fay Owner")
        val prefs = SignedInOwner.component().appPreferences.get()
        // A company migrated from a legacy plan; the stand-in creates none, so the stored company carries it.
        prefs.setCompany(prefs.getCompany()!!.apply { subscriptionType = MigratedSubscriptionType.MONTHLY_4 })
        prefs.setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        assertEquals(R.id.migrationDiscountFragment, StartScreen.destinationId(activity))
        val texts = StartScreen.texts(activity.findViewById<View>(R.id.continueButton)!!.rootView)
        assertTrue(texts.toString(), texts.contains("A special offer for you"))

        SignedInOwner.tap(activity.findViewById<View>(R.id.continueButton)!!)
        SignedInOwner.waitUntil { StartScreen.destinationId(activity) == R.id.homeHostFragment }
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        assertEquals(LaunchPoint.Home, prefs.getLaunchPoint())
        assertTrue(backendRule.backend.stored("companies").single { it.get("name").asString == "Fir Roofing" }.get("isDiscountNotified").asBoolean)
    }
}

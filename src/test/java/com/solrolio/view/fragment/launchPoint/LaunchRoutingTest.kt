/*
 * Checks that the start screen opens the destination belonging to each stored LaunchPoint. One
 * owner is signed up once, then for each pair in the route table the launch point is written to
 * preferences, a fresh activity is launched and settled, its destination is compared, and the
 * activity is finished before the next pair. Some launch points share a destination: StartTrial
 * and Congratulations both open the congratulations screen, and EmployeeOnboardingStart and
 * Welcome both open the employee onboarding.
 */
package com.solrolio.view.fragment.launchPoint

import android.Manifest
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** Job 1: the start opens the screen of each stored launch point. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun eachStoredLaunchPointOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SignedInOwner.signUp(backendRule.backend, "+16502530102", "Cedar Decks", "Cal Owner")
        val prefs = SignedInOwner.component().appPreferences.get()
        val routes = listOf(
            LaunchPoint.Intro to R.id.fragmentWrapper,
            LaunchPoint.LogIn("+16502530102") to R.id.logInFragment,
            LaunchPoint.CreateCompany("Cedar Decks", "Cal Owner", "+16502530102", "cal@cedar.example") to R.id.createCompanyFragment,
            LaunchPoint.StartTrial to R.id.congratulationsFragment,
            LaunchPoint.Congratulations to R.id.congratulationsFragment,
            LaunchPoint.OwnerOnboardingStart() to R.id.onboardingContainerFragment,
            LaunchPoint.VegasOnboardingStart(0) to R.id.vegasOnboardingContainerFragment,
            LaunchPoint.EmployeeOnboardingStart() to R.id.employeeOnboardingFragment,
            LaunchPoint.Welcome to R.id.employeeOnboardingFragment,
            LaunchPoint.PrivacyPolicy to R.id.privacyPolicyFragment,
            LaunchPoint.Home to R.id.homeHostFragment,
        )
        for ((launchPoint, destination) in routes) {
            // The launch point is stored before the launch, because the new activity reads it at
            // start.
            prefs.setLaunchPoint(launchPoint)
            val activity = StartScreen.launch()
            SignedInOwner.settle()
            // The launch point's toString is the failure message, so a failing pair names itself.
            assertEquals(launchPoint.toString(), destination, StartScreen.destinationId(activity))
            // Finishing and settling ends this activity before the next launch, so each check sees
            // only its own start.
            activity.finish()
            SignedInOwner.settle()
        }
    }
}

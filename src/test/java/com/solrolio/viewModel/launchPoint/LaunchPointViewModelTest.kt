/*
 * Unit-tests LaunchPointViewModel on real AppPreferences built over the TestApp application, with
 * no activity. Each test builds fresh preferences and may store a launch point first. It then
 * constructs the view model, drains the main looper so the launch point is published, and reads
 * launchPoint.value. A new user gets Intro, and a stored MigrationDiscount is kept unchanged.
 */
package com.solrolio.viewModel.launchPoint

import org.robolectric.RuntimeEnvironment
import app.di.AppContext
import app.preferences.PreferencesStore
import app.preferences.flow.AppPreferences
import com.solrolio.R
import com.solrolio.entity.launch.LaunchPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The application the start screen's view model sees, as the program's own app context. */
class TestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LaunchPointViewModelTest {

    private fun preferences(): AppPreferences {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // Dispatchers.Unconfined starts preference coroutines in the calling thread, so a value
        // set before the view model is built is already in place.
        return AppPreferences(PreferencesStore(app), CoroutineScope(Dispatchers.Unconfined),
            Json)
    }

    private fun launchPointOf(preferences: AppPreferences): LaunchPoint? {
        val viewModel = LaunchPointViewModel(preferences)
        // The value is published through the main looper; reading it before idling could still
        // give null.
        ShadowLooper.idleMainLooper()
        return viewModel.launchPoint.value
    }

    @Test
    fun newUserIsSentToTheIntroScreen() {
        val launchPoint = launchPointOf(preferences())
        assertEquals(LaunchPoint.Intro, launchPoint)
        // The !! is reached only after the equality check, so a null launch point fails on the
        // first assert.
        assertEquals(R.id.fragmentWrapper, launchPoint!!.destinationId)
    }

    @Test
    fun storedLaunchPointIsKeptForAUserWhoIsNotAnOwner() {
        val preferences = preferences()
        preferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
        assertEquals(LaunchPoint.MigrationDiscount, launchPointOf(preferences))
    }
}

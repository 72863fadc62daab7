package com.solrolio.view.dialog

import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.configs.Configs
import com.solrolio.view.dialog.forceUpdate.ForceUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solrolio.view.activity.main.MainActivity
import stubs.backend.BackendRule

/**
 * Job 1, the version gate: when the app comes to the front, the app configs that the last fetch
 * stored decide whether the forced update shows (their deprecated version code above the app's, 359);
 * its "Update" opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateGateTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun aDeprecatedVersionShowsTheForcedUpdate() {
        storeConfigs(Configs(androidDeprecatedVersionCode = 360))
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInOwner.settle()
        // The start's own routing opens the intro; the gate shows as the app comes back to the front.
        start.pause().resume()
        SignedInOwner.settle()
        val activity = start.get()
        assertEquals(R.id.fragmentGlobalDeprecatedUpdate, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ForceUpdateDialog>().single()
        assertTrue(StartScreen.texts(dialog.requireView()).contains("Update"))
        assertEquals(false, dialog.isCancelable)
        // "Update" opens the app's page in the store.
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.updateButton)!!)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theCurrentVersionStartsAsUsual() {
        storeConfigs(Configs(androidDeprecatedVersionCode = 359))
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInOwner.settle()
        start.pause().resume()
        SignedInOwner.settle()
        val activity = start.get()
        assertEquals(R.id.fragmentWrapper, StartScreen.destinationId(activity))
    }

    /** As FetchAppConfigsWorker stores what the backend sent (WorkManager does not run it here: no validated network). */
    private fun storeConfigs(configs: Configs) {
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.preferences.edit().putString("app_configs", prefs.json.encodeToString(Configs.serializer(), configs)).commit()
    }
}

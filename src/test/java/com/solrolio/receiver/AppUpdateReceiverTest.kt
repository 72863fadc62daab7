package com.solrolio.receiver

import android.content.Intent
import app.profile3.SignedInOwner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 22: after an app update (MY_PACKAGE_REPLACED) AppUpdateReceiver drops the project sync
 * timestamps, so the next project sync is a full one; another broadcast leaves them.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateReceiverTest {

    @Test
    fun anAppUpdateClearsTheSyncTimestamps() {
        val prefs = SignedInOwner.component().appPreferences.get().preferences
        prefs.edit().putString("last.full.fetch.utc.iso", "2026-12-01T08:00:00Z")
            .putString("preferences.last.delta.fetch.timestamp.utc", "2026-12-01T09:00:00Z").commit()

        Background.broadcast(Background.intent(AppUpdateReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        assertTrue(prefs.contains("last.full.fetch.utc.iso"))

        Background.broadcast(Background.intent(AppUpdateReceiver::class.java, Intent.ACTION_MY_PACKAGE_REPLACED))
        assertFalse(prefs.contains("last.full.fetch.utc.iso"))
        assertFalse(prefs.contains("preferences.last.delta.fetch.timestamp.utc"))
    }
}

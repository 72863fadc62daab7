package app.media.capture

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.AppLogger
import com.solrolio.entity.appState.AppState

/**
 * Counts started activities, not resumed ones. When switching activities the next one starts
 * before the previous one stops, so the count does not reach zero.
 */
class AppStateTracker : Application.ActivityLifecycleCallbacks {

    private var startedActivityCount = 0
    var appState = AppState.BACKGROUND
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    // App is resumed when app is opened or switched
    override fun onActivityResumed(activity: Activity) {}

    // App becomes visible
    override fun onActivityStarted(activity: Activity) {
        // Only the transition from zero started activities marks the app as foreground.
        if (startedActivityCount == 0) { // check app in foreground or not
            AppLogger.logDebug("App went to FOREGROUND")
            appState = AppState.FOREGROUND
        }
        startedActivityCount++
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    // App becomes invisible
    override fun onActivityStopped(activity: Activity) {
        // Assumes every stop follows a start counted here. Otherwise the count can go below zero.
        startedActivityCount--
        if (startedActivityCount == 0) { // check app in foreground or not
            AppLogger.logDebug("App went to BACKGROUND")
            appState = AppState.BACKGROUND
        }
    }
}

package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Tags crash reports with the ids of the other logging sessions (ShipBook's), so a crash can be
 * matched with the logs that led to it.
 */
class FirebaseCrashlyticsHelper(private val crashlytics: FirebaseCrashlytics) {

    fun setSessionId(key: String, session: String) {
        crashlytics.setCustomKey(key, session)
    }
}

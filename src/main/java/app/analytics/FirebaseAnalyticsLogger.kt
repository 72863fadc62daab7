/*
 * Sends an event to Firebase under its event name, with at most one string parameter.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsEvent
import analytics.AnalyticsKey

class FirebaseAnalyticsLogger(val firebaseAnalytics: FirebaseAnalytics) {
    fun logEvent(analyticsEvent: AnalyticsEvent, key: AnalyticsKey?, value: String?) {
        // Both key and value are needed; if either is null, no parameter bundle is sent.
        if (key == null || value == null) {
            firebaseAnalytics.logEvent(analyticsEvent.eventName, null)
        } else {
            val bundle = Bundle()
            bundle.putString(key.rawValue.toString(), value)
            firebaseAnalytics.logEvent(analyticsEvent.eventName, bundle)
        }
    }
}

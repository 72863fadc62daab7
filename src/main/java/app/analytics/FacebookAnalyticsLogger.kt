package app.analytics

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import analytics.AnalyticsEvent
import analytics.AnalyticsKey

class FacebookAnalyticsLogger(private val facebookAnalytics: AppEventsLogger) {
    /**
     * Only these events reach Facebook; all others return before anything is logged or flushed.
     */
    private val loggableEvents = arrayListOf(
        AnalyticsEvent.TRIAL_BTN_START_CLICKED,
        AnalyticsEvent.MANAGE_SUBSCRIPTION_SUCCESS
    )

    fun logEvent(analyticsEvent: AnalyticsEvent, key: AnalyticsKey? = null, value: String? = null) {

        // filter out supported events
        if (!loggableEvents.contains(analyticsEvent)) {
            return
        }

        // A null key or value logs the event without parameters; the key's raw value becomes the
        // parameter name. The SDK shields its own failures, so a crashing logger drops the call.
        val parameters = if (key == null || value == null) null else bundleOf(key.rawValue to value)
        facebookAnalytics.logEvent(analyticsEvent.eventName, parameters)

        // Each sent event is flushed explicitly.
        facebookAnalytics.flush()
    }
}

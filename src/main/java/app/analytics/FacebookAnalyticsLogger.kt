package app.analytics

import app.analytics.events.FacebookAnalyticsWrapper
import app.analytics.events.FacebookFlush
import app.analytics.events.FlushBehavior
import app.bundle.BundleFactory
import safety.CrashGuard
import analytics.AnalyticsEvent
import tracking.AnalyticsKey

class FacebookAnalyticsLogger(private val facebookAnalytics: FacebookAnalyticsWrapper) {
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

        val eventLogger = facebookAnalytics.logger
        // A null key or value logs the event without parameters.
        if (key == null || value == null) {
            // calls are skipped once the guard has marked the logger as crashing
            if (!CrashGuard.isCrashing(eventLogger)) {
                try {
                    eventLogger.logEvent(null, analyticsEvent.eventName)
                } catch (e: Throwable) {
                    CrashGuard.handle(e, eventLogger)
                }
            }
        } else {
            // The key's raw value becomes the parameter name in the bundle.
            eventLogger.logEvent(
                BundleFactory.create(key.rawValue.toString() to value),
                analyticsEvent.eventName
            )
        }

        // Each sent event is flushed explicitly, unless the guard has marked the logger as
        // crashing.
        if (!CrashGuard.isCrashing(eventLogger)) {
            try {
                FacebookFlush.flush(FlushBehavior.EXPLICIT)
            } catch (e: Throwable) {
                CrashGuard.handle(e, eventLogger)
            }
        }
    }
}

package analytics

import app.analytics.AnalyticsCoordinator
import app.analytics.FirebaseAnalyticsLogger
import com.solrolio.entity.user.User

/**
 * What view models use to report analytics: each event goes through the [AnalyticsCoordinator]
 * to Firebase and Facebook, and the signed-in user is identified the same way.
 */
class AnalyticsTracker(
    private val coordinator: AnalyticsCoordinator,
    val firebaseTracker: FirebaseAnalyticsLogger
) {
    /** The screen the last events came from, as the caller numbers its screens. */
    private var screenId: Int = 0

    fun track(event: AnalyticsEvent) = coordinator.logEvent(event)

    fun trackEvent(event: AnalyticsEvent) = track(event)

    fun logEvent(event: AnalyticsEvent) = track(event)

    /** The event with one property, e.g. the chosen pay period under KEY_TYPE. */
    fun logEvent(event: AnalyticsEvent, property: AnalyticsKey, value: String) =
        coordinator.logEventWithProperty(event, property, value)

    /** A null user leaves the identities unchanged. */
    fun identifyUser(user: User?) = coordinator.identifyUser(user)

    fun setUser(user: User?) = identifyUser(user)

    fun setUserId(user: User?) = identifyUser(user)

    fun setScreenId(id: Int) {
        screenId = id
    }
}

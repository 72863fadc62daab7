/*
 * Fans analytics calls out to the SDK wrappers it is built with: a user's identity goes to
 * Firebase's user ID and properties and to AppsFlyer's customer user ID, events go to the Firebase
 * and Facebook loggers, and purchase flow events go to Branch. The keyed paths all end in
 * logEventWithProperty.
 */
package app.analytics

import android.util.Log
import app.compat.PurchaseFlowEvent
import com.solrolio.entity.user.User
import io.branch.referral.util.BranchEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsKey

class AnalyticsCoordinator(
    val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val facebookAnalyticsLogger: FacebookAnalyticsLogger,
    private val branchIoAnalyticsLogger: BranchIoAnalyticsLogger,
    private val appsFlyerAnalyticsLogger: AppsFlyerAnalyticsLogger
) {
    /**
     * A null user makes no calls at all, so nothing set earlier is cleared here.
     */
    fun identifyUser(user: User?) {
        if (user != null) {
            val firebaseAnalytics = firebaseAnalyticsLogger.firebaseAnalytics
            firebaseAnalytics.setUserId(user.id)
            firebaseAnalytics.setUserProperty("name", user.name)
            // The role's name is lowercased before it is stored, so a role named ADMIN becomes
            // "admin".
            firebaseAnalytics.setUserProperty("role", user.role.name.lowercase())
            firebaseAnalytics.setUserProperty("phone", user.phone)
        }
        if (user != null) {
            appsFlyerAnalyticsLogger.appsFlyerInstance.setCustomerUserId(user.id)
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        Log.d("a", "logEvent(${event.eventName})")
        // With no key and no value, Firebase gets the event without parameters; the Facebook
        // logger drops any event outside its own list.
        firebaseAnalyticsLogger.logEvent(event, null, null)
        facebookAnalyticsLogger.logEvent(event, null, null)
    }

    fun logEventWithKeyState(event: AnalyticsEvent, propertyValue: AnalyticsKey) {
        Log.d("a", "logEvent(${event.eventName})")
        // The state value is sent as the value of the KEY_STATE property.
        logEventWithProperty(event, AnalyticsKey.KEY_STATE, propertyValue.rawValue)
    }

    /** Logs [event] with each property given as a key and its value. */
    fun track(event: AnalyticsEvent, vararg properties: Pair<AnalyticsKey, AnalyticsKey>) {
        // With no pairs the event is logged once and bare; with two pairs it is logged twice, each
        // time carrying one property.
        if (properties.isEmpty()) logEvent(event)
        properties.forEach { (key, value) -> logEventWithProperty(event, key, value.rawValue) }
    }

    fun logEventWithProperty(event: AnalyticsEvent, property: AnalyticsKey, value: String) {
        Log.d("a", "logEvent(${event.eventName})")
        firebaseAnalyticsLogger.logEvent(event, property, value)
        facebookAnalyticsLogger.logEvent(event, property, value)
    }

    fun logBranchIoEvent(event: PurchaseFlowEvent) {
        Log.d("a", "logBranchIoEvent(${event.name})")
        Log.d("BranchIoAnalyticsLogger", "trackEvent($event)")
        // Branch files a known standard event name as a standard event, any other as a custom one,
        // and queues the request until its session is initialised; with tracking disabled it only
        // logs the request.
        BranchEvent(event.branchEventName).logEvent(branchIoAnalyticsLogger.context)
    }
}

package app.analytics

import android.text.TextUtils
import android.util.Log
import app.compat.BranchEventRequest
import app.compat.PurchaseFlowEvent
import branch.BranchClient
import branch.BranchLog
import branch.BranchRequest
import branch.RequestQueue
import com.solrolio.entity.user.User
import formatting.EventFormatter
import org.json.JSONObject
import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import java.util.ArrayList
import java.util.HashMap

/**
 * Fans events out to Firebase and Facebook; Branch events go through logBranchIoEvent, and
 * AppsFlyer only receives the user id.
 */
class AnalyticsCoordinator(
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val facebookAnalyticsLogger: FacebookAnalyticsLogger,
    private val branchIoAnalyticsLogger: BranchIoAnalyticsLogger,
    private val appsFlyerAnalyticsLogger: AppsFlyerAnalyticsLogger
) {
    /**
     * A null user leaves both Firebase and AppsFlyer identities unchanged.
     */
    fun identifyUser(user: User?) {
        if (user != null) {
            val firebaseAnalytics = firebaseAnalyticsLogger.firebaseAnalytics
            firebaseAnalytics.setUserId(user.id)
            firebaseAnalytics.setUserProperty("name", user.name)
            // The role is sent as its enum name in lower case.
            firebaseAnalytics.setUserProperty("role", user.role.name.lowercase())
            firebaseAnalytics.setUserProperty("phone", user.phone)
        }
        if (user != null) {
            appsFlyerAnalyticsLogger.appsFlyerInstance.setCustomerUserId(user.id)
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        Log.d("a", "logEvent(${event.eventName})")
        firebaseAnalyticsLogger.logEvent(event, null, null)
        facebookAnalyticsLogger.logEvent(event, null, null)
    }

    fun logEventWithKeyState(event: AnalyticsEvent, propertyValue: AnalyticsKey) {
        Log.d("a", "logEvent(${event.eventName})")
        // The key's raw value is sent under the KEY_STATE property.
        logEventWithProperty(event, AnalyticsKey.KEY_STATE, propertyValue.rawValue)
    }

    fun logEventWithProperty(event: AnalyticsEvent, property: AnalyticsKey, value: String) {
        Log.d("a", "logEvent(${event.eventName})")
        firebaseAnalyticsLogger.logEvent(event, property, value)
        facebookAnalyticsLogger.logEvent(event, property, value)
    }

    fun logBranchIoEvent(event: PurchaseFlowEvent) {
        Log.d("a", "logBranchIoEvent(${event.name})")
        Log.d("BranchIoAnalyticsLogger", "trackEvent($event)")
        val eventName = event.branchEventName
        val customData = HashMap<String, String>()
        val eventProperties = JSONObject()
        val customProperties = JSONObject()
        val isKnownEvent = PurchaseFlowEvent.values().any { it.branchEventName == eventName }
        val contentItems = ArrayList<Any>()
        val context = branchIoAnalyticsLogger.context
        // the request type depends on whether the name belongs to one of the known events
        val requestType = if (isKnownEvent) 6 else 7
        // Without a Branch client instance, the event is dropped without logging.
        if (BranchClient.getInstance() != null) {
            val request: BranchRequest = BranchEventRequest(
                context,
                requestType,
                eventName,
                customData,
                eventProperties,
                customProperties,
                contentItems
            )
            BranchLog.verbose("Preparing V2 event, user agent is " + BranchClient.userAgent)
            // An empty user agent makes the request wait until one is available.
            if (TextUtils.isEmpty(BranchClient.userAgent)) {
                request.waitLocks.add(BranchRequest.WaitLock.USER_AGENT_STRING_LOCK)
            }
            val queue = BranchClient.getInstance().requestQueue
            BranchLog.debug("handleNewRequest $request")
            // With tracking disabled, the request is only logged and never queued.
            if (BranchClient.getInstance().trackingState.disabled) {
                BranchLog.debug(
                    "Requested operation cannot be completed since tracking is disabled [" +
                        EventFormatter.format(request.requestPath) + "]"
                )
            } else {
                // Before the session is initialised, the request is queued but waits for SDK init.
                if (BranchClient.getInstance().sessionState != BranchClient.SessionState.INITIALISED) {
                    BranchLog.debug("handleNewRequest $request needs a session")
                    request.waitLocks.add(BranchRequest.WaitLock.SDK_INIT_WAIT_LOCK)
                }
                // Adding and trimming happen under the queue lock so they act as one step.
                synchronized(RequestQueue.lock) {
                    queue.requests.add(request)
                    // keep the queue bounded
                    if (queue.size() >= 25) {
                        // Index 0 is kept and the next oldest is dropped, so an add to a 24-entry
                        // queue leaves 24.
                        queue.requests.removeAt(1)
                    }
                }
                System.currentTimeMillis()
                // Processing starts right after the enqueue.
                queue.processNextRequest("handleNewRequest")
            }
        }
    }
}

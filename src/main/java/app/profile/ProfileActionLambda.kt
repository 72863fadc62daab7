package app.profile

import android.net.ConnectivityManager
import analytics.AnalyticsEvent
import app.compat.PurchaseFlowEvent
import app.media.capture.NetworkStateMonitor

// Shared action: 0 opens account management, any other value resolves the connectivity service
class ProfileActionLambda(private val target: Any, private val action: Int) : () -> Any {

    /**
     * The target type must match the action. Action 0 needs a ProfileViewModel, any other action a
     * NetworkStateMonitor. A mismatch throws ClassCastException.
     */
    override fun invoke(): Any {
        when (action) {
            0 -> {
                val profileViewModel = target as ProfileViewModel
                val analyticsEvent = AnalyticsEvent.SHOW_MANAGE_ACCOUNT
                val analyticsCoordinator = profileViewModel.analyticsEngine
                // Both analytics events are logged before the link is opened.
                analyticsCoordinator.logEvent(analyticsEvent)
                analyticsCoordinator.logBranchIoEvent(PurchaseFlowEvent.INITIATE_PURCHASE)
                profileViewModel.openLink("https://app.example/auth/signin?mobile_subscription=true")
                return Unit
            }
            else -> {
                return (target as NetworkStateMonitor).context.getSystemService("connectivity") as ConnectivityManager
            }
        }
    }
}

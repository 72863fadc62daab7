/*
 * Records the clock-in tap in analytics, then asks the view model for a location and clocks in the
 * current user with it.
 */
package app.clockin5

import analytics.AnalyticsEvent

class ClockInFunctionReference(private val receiver: ClockInMainViewModel) : Function0<Unit> {
    override fun invoke() {
        val buttonName = AnalyticsEvent.CLOCK_IN_TAPPED
        receiver.analyticsEngine.track(buttonName)

        receiver.collectLocation { location ->
            ClockInCurrentUserLambda(receiver)(location)
        }
    }
}

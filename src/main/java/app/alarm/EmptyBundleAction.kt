package app.alarm

import android.os.Bundle

/**
 * No-op bundle action — default extras action for [AlarmScheduler.scheduleExactAlarm].
 */
object EmptyBundleAction : Function1<Bundle, Unit> {
    /**
     * Leaves the bundle untouched, so the alarm intent gets no extras from this action.
     */
    override fun invoke(bundle: Bundle) = Unit
}

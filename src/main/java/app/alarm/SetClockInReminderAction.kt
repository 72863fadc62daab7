/*
 * Extras callback marking a scheduled time reminder as clock-in.
 */
package app.alarm

import android.os.Bundle

object SetClockInReminderAction : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("key.time.reminder.is.clock.in", true)
    }
}

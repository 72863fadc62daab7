/*
 * Applies the location reminder switch only when background location is granted. In that case it
 * stores the flag in preferences, tracks an on/off analytics event and, when turning the reminder
 * on, selects the manual punch-in type. Without the permission nothing is stored, and an event
 * asks the UI to open settings.
 */
package app.profile3

import androidx.core.content.edit
import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import app.ui.signalAsync
import com.solrolio.enums.PunchInType

/** Schaltet Standortbasierte Erinnerung um. */
internal class LocationReminderToggle(
    private val viewModel: ProfileViewModel2,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        if (viewModel.permissionChecker.isBackgroundLocationGranted()) {
            viewModel.appPreferences.preferences.edit { putBoolean("location.reminder.enabled", enabled) }
            viewModel.analyticsEngine.track(
                AnalyticsEvent.PROFILE_LOCATION_REMINDER_SWITCHED,
                AnalyticsKey.KEY_TYPE to if (enabled) AnalyticsKey.ON else AnalyticsKey.OFF
            )
            if (enabled) {
                viewModel.selectPunchInType(PunchInType.MANUAL)
            }
        } else {
            viewModel.openSettingsEvent.signalAsync()
        }
    }
}

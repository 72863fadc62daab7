/*
 * Opens time-reminder selection, first asking to disable battery optimization on Android 14 and
 * newer while it is still on. The state is read again after resolveActivity returns, and if
 * optimization is still on, no navigation happens. On older versions, or when optimization is
 * already off, it navigates straight away with the stored reminder type.
 */
package app.profile3

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.core.IntentFactory
import app.navigation.profile.ProfileMenuScreenDirections
import kotlinx.coroutines.launch

class ReminderPermissionLauncher(private val viewModel: ProfileViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            var isPermissionGranted = true
            if (!viewModel.batteryOptimizationStateProvider.isBatteryOptimizationDisabled() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                val batteryOptimizationIntent = IntentFactory.createBatteryOptimizationIntent()

                viewModel.activityLauncher.resolveActivity(batteryOptimizationIntent)

                isPermissionGranted =
                    viewModel.batteryOptimizationStateProvider.isBatteryOptimizationDisabled()
            }

            if (isPermissionGranted) {
                val timeReminderType = viewModel.appPreferences.timeReminderType

                viewModel.navigateTo(
                    ProfileMenuScreenDirections.toSelectTimeReminder(timeReminderType)
                )
            }
        }
    }
}

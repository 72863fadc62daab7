/*
 * Carries out the request for whichever screen the view model holds, then reports back to it. Each
 * branch either asks through the view model's permission checker or opens a settings screen
 * through its activity launcher. Afterwards the grant is checked again, the continue event fires
 * if it is held, and the view model's state is refreshed. All state lives in the view model; this
 * class keeps only the reference to it.
 */
package onboarding.permission

import android.Manifest
import app.ui.requestActivityRecognition
import app.ui.requestBackgroundLocation
import com.solrolio.R
import com.solrolio.entity.onboarding.OnboardingScreen.PermissionScreen
import com.solrolio.enums.SnackbarType
import app.core.IntentFactory
import app.permission.PermissionRequester.MissingPermissionsException

class PermissionRequestCoroutine(
    private val viewModel: PermissionOnboardingViewModel
) {
    suspend fun execute() {
        val permissionChecker = viewModel.permissionChecker
        val activityLauncher = viewModel.activityLauncher

        val screen = viewModel.onboardingState.screenType

        // Failures other than MissingPermissionsException are dropped without any feedback.
        when (screen) {
            is PermissionScreen.PreciseLocationAccess -> {
                // On a MissingPermissionsException the rationale flag picks the follow-up here:
                // false shows a warning snackbar, true opens this app's settings screen.
                permissionChecker.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    .onFailure {
                        if (it is MissingPermissionsException) {
                            if (!it.shouldShowRationale) {
                                viewModel.showSnackbarWithArgs(
                                    R.string.error_permission_permanently_denied_title,
                                    R.string.location_permission_spoof,
                                    SnackbarType.WARNING
                                )
                            } else {
                                val settingsIntent =
                                    IntentFactory.createAppSettingsIntent("com.solrolio")
                                activityLauncher.resolveActivity(settingsIntent)
                            }
                        }
                    }
            }

            is PermissionScreen.AllTimeLocationAccess -> {
                // Unlike fine location, only the rationale-true case acts, by opening app
                // settings; when the flag is false nothing further happens.
                permissionChecker.requestBackgroundLocation()
                    .onFailure {
                        if (it is MissingPermissionsException) {
                            if (it.shouldShowRationale) {
                                val settingsIntent =
                                    IntentFactory.createAppSettingsIntent("com.solrolio")
                                activityLauncher.resolveActivity(settingsIntent)
                            }
                        }
                    }
            }

            is PermissionScreen.PhysicalActivityAccess -> {
                // Handled the same way as background location: app settings open only when the
                // rationale flag is true.
                permissionChecker.requestActivityRecognition()
                    .onFailure {
                        if (it is MissingPermissionsException) {
                            if (it.shouldShowRationale) {
                                val settingsIntent =
                                    IntentFactory.createAppSettingsIntent("com.solrolio")
                                activityLauncher.resolveActivity(settingsIntent)
                            }
                        }
                    }
            }

            is PermissionScreen.NoBatteryRestriction -> {
                // No permission dialog is involved here; this branch only opens the battery
                // optimization settings.
                val batterySettingsIntent = IntentFactory.createBatteryOptimizationIntent()
                activityLauncher.resolveActivity(batterySettingsIntent)
            }
        }

        // Runs once the request call has returned, and sets the event before refreshState.
        // Example: fine location granted, so the check is true, continueEvents receives Unit, then
        // refreshState sets granted true and denied false.
        if (viewModel.isPermissionGranted()) viewModel.continueEvents.value = Unit
        viewModel.refreshState()
    }
}

/*
 * Applies one punch-in type after checking what that type needs. Auto needs background location,
 * activity recognition and battery optimization disabled, manual needs location, and no GPS needs
 * nothing. When the checks pass, updatePunchInType sends the change. Otherwise the view model
 * navigates to the permission list for that type, and the type stays unchanged for now.
 */
package app.profile3

import com.solrolio.enums.PunchInType
import app.navigation.profile.ProfileMenuScreenDirections

class PunchInTypeApplyAction(
    private val punchInType: PunchInType,
    private val viewModel: ProfileViewModel2
) : () -> Unit {
    override fun invoke() {
        when (punchInType) {
            PunchInType.AUTO -> {
                if (viewModel.permissionChecker.isBackgroundLocationGranted() &&
                    viewModel.permissionChecker.isActivityRecognitionGranted() &&
                    viewModel.batteryOptimizationStateProvider.isBatteryOptimizationDisabled()) {
                    viewModel.updatePunchInType(punchInType)
                } else {
                    viewModel.navigateTo(ProfileMenuScreenDirections.toPermissionList(punchInType))
                }
            }
            PunchInType.MANUAL -> {
                if (viewModel.permissionChecker.isLocationGranted()) {
                    viewModel.updatePunchInType(punchInType)
                } else {
                    viewModel.navigateTo(ProfileMenuScreenDirections.toPermissionList(punchInType))
                }
            }
            PunchInType.NO_GPS -> {
                viewModel.updatePunchInType(punchInType)
            }
        }
    }
}

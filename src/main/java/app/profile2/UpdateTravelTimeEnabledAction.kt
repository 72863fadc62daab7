package app.profile2

import com.solrolio.entity.request.UpdateWorkSettingsRequest

/**
 * Sends a work-settings request carrying only the user id and travelTime, set to enabled.
 */
class UpdateTravelTimeEnabledAction(
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            updateWorkSettings(
                UpdateWorkSettingsRequest(
                    userId = user.id,
                    travelTime = enabled
                )
            )
        }
    }
}

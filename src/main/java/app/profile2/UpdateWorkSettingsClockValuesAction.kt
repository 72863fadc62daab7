package app.profile2

import com.solrolio.entity.request.UpdateWorkSettingsRequest

/**
 * Sends the values as the user's working days, in the same order.
 */
class UpdateWorkSettingsClockValuesAction(
    private val viewModel: ProfileViewModel,
    private val values: IntArray
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            updateWorkSettings(
                UpdateWorkSettingsRequest(
                    userId = user.id,
                    workingDays = values.toList()
                )
            )
        }
    }
}

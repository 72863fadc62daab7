/*
 * Turns the viewed profile's unpaid break on or off by copying its current unpaid-break settings
 * with only isEnabled replaced and sending them. Nothing is sent while workSettings is null.
 */
package app.profile2

import com.solrolio.entity.request.UpdateWorkSettingsRequest

class UpdateUnpaidBreakEnabledAction(
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            user.workSettings?.unpaidBreak?.copy(
                isEnabled = enabled
            )?.let { unpaidBreak ->
                updateWorkSettings(
                    UpdateWorkSettingsRequest(
                        userId = user.id,
                        unpaidBreak = unpaidBreak
                    )
                )
            }
        }
    }
}

package app.profile2

import app.di.RepeatDaysDialogArgs
import java.util.Locale

// Mode 0 opens the working-days picker for the profile's user; any other mode
// builds a deserialization error message from the captured string.
class ProfileActionLambda(private val value: Any, private val mode: Int) : () -> Any {
    /**
     * Mode 0 requires value to be a ProfileViewModel; any other type throws ClassCastException
     * here.
     */
    override fun invoke(): Any = when (mode) {
        0 -> {
            val viewModel = value as ProfileViewModel
            viewModel.user.workSettings?.let { workSettings ->
                viewModel.navigateTo(
                    RepeatDaysDialogArgs(workSettings.workingDays.toIntArray())
                )
            }
            // Unit is returned even when workSettings is null and no picker opens.
            Unit
        }
        else -> String.format(
            Locale.US,
            "Error while trying to deserialize the RumEvent: %s",
            value as String,
        )
    }
}

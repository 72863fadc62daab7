/*
 * Opens the clock-in time picker preset to the working-hours start; does nothing without work
 * settings.
 */
package app.profile2

class ClockInTimeLambda(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.user.workSettings?.let { workSettings ->
            viewModel.sendTimePickerResult(workSettings.workingHours.start, "time.picker.clock.in")
        }
    }
}

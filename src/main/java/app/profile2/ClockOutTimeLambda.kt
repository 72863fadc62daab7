/*
 * Opens the clock-out time picker preset to the working-hours end; does nothing without work
 * settings.
 */
package app.profile2

class ClockOutTimeLambda(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.user.workSettings?.let { workSettings ->
            viewModel.sendTimePickerResult(workSettings.workingHours.end, "time.picker.clock.out")
        }
    }
}

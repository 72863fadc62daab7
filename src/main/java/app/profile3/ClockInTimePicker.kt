/*
 * Hands the stored company's working-hours start, tagged with the clock-in picker key, to the view
 * model; with no company stored, nothing happens.
 */
package app.profile3

/** Öffnet den Clock-in-Zeitpicker. */
internal class ClockInTimePicker(
    private val viewModel: CompanySettingsViewModel2
) : () -> Unit {
    override fun invoke() {
        viewModel.appPreferences.company?.let {
            viewModel.sendWorkingHoursResult(it.workingHoursStart, "time.picker.clock.in")
        }
    }
}

/*
 * Turns the company's stored start or end working-hours time into a Calendar and publishes it on
 * the matching event. The single isEnd flag picks both the source field and the target event, so
 * the two always match.
 */
package app.company.settings

import java.util.Calendar

class WorkingHoursCalendarLambda(
    private val viewModel: CompanySettingsViewModel,
    private val isEnd: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Does nothing until the company has loaded.
        val company = viewModel.company ?: return
        val factor = if (isEnd) {
            company.workingHoursEnd
        } else {
            company.workingHoursStart
        }

        viewModel.dateTimeUtils.parseTime(factor).let { time ->
            Calendar.getInstance().apply {
                this.time = time
            }
        }.let {
            if (isEnd) {
                viewModel.workingEndCalendarEvent.value = it
            } else {
                viewModel.workingStartCalendarEvent.value = it
            }
        }
    }
}

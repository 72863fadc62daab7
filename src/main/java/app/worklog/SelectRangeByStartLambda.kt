/*
 * Marks the range whose start date matches as selected and publishes its localized start and end
 * dates.
 */
package app.worklog

class SelectRangeByStartLambda(private val viewModel: WorkLogViewModel) : (String) -> Unit {
    override fun invoke(startDate: String) {
        // Every other range is deselected; if several share the start date, the first one drives
        // the displayed dates.
        viewModel.payPeriodRangeList.forEach { it.isSelected = it.startDate == startDate }
        viewModel.payPeriodRangeList.find{ it.isSelected }?.let {
            Pair(
                first = viewModel.dateTimeUtils.toLocalizedDate(it.startDate),
                second = viewModel.dateTimeUtils.toLocalizedDate(it.endDate)
            ).also(viewModel.selectedDateRange::setValue)
            // Loading is set only when some range matched.
            viewModel.loading.value = true
        }
    }
}

package app.company.settings

import app.di.RepeatDaysDialogArgs

/**
 * Opens the repeat-days dialog on the company's working days; its result comes back under
 * "repeat_days_time". With no company loaded nothing opens.
 */
class WorkingDaysLambda(private val viewModel: CompanySettingsViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.company ?: return
        viewModel.navigateTo(RepeatDaysDialogArgs(company.workingDays.toIntArray()))
    }
}

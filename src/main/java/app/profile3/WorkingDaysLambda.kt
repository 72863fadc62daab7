/*
 * When invoked, opens the repeat-days dialog with the stored company's working days. It does
 * nothing when no company is stored.
 */
package app.profile3

import app.di.RepeatDaysDialogArgs

class WorkingDaysLambda(private val viewModel: CompanySettingsViewModel2) :
    (() -> Unit) {
    override fun invoke() {
        viewModel.appPreferences.company?.let { company ->
            viewModel.navigateTo(
                RepeatDaysDialogArgs(
                    company.workingDays.toIntArray()
                )
            )
        }
    }
}

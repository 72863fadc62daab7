package commands

import app.di.RepeatDaysDialogArgs
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel

/** Opens the repeat-days dialog on the company's working days; its result comes back under "repeat_days_time". */
class WorkingDaysDialogAction(private val viewModel: OnboardingCompanySettingsViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.company ?: return
        viewModel.navigateTo(RepeatDaysDialogArgs(company.workingDays.toIntArray()))
    }
}

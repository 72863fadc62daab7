package commands

import app.di.OpenNumberPickerArgs
import app.logging.BreakTimeUnitMappings
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel
import java.util.concurrent.TimeUnit

/** Opens the number picker on the company's unpaid break in minutes; its result comes back under "number_picker_key". */
class UnpaidBreaksAction(private val viewModel: OnboardingCompanySettingsViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.company ?: return
        viewModel.navigateTo(
            OpenNumberPickerArgs(BreakTimeUnitMappings.units, TimeUnit.SECONDS.toMinutes(company.unpaidBreakSeconds.toLong()).toInt())
        )
    }
}

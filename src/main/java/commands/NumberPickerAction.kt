package commands

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel
import java.util.concurrent.TimeUnit

/** Saves the unpaid break picked in minutes; the company stores it in seconds. */
class NumberPickerAction(
    private val viewModel: OnboardingCompanySettingsViewModel,
    private val minutes: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.makeUpdateCompanyAPICall(
            UpdateCompanyRequest(unpaidBreakSeconds = TimeUnit.MINUTES.toSeconds(minutes.toLong()).toInt()),
            false
        )
    }
}

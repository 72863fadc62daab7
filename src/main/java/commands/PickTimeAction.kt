package commands

import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel
import java.util.Calendar

/** Opens the time picker on the company's working-hours start, or its end when [isEndTime] is set. */
class PickTimeAction(
    private val viewModel: OnboardingCompanySettingsViewModel,
    private val isEndTime: Boolean
) : () -> Unit {
    override fun invoke() {
        val company = viewModel.company ?: return
        val time = viewModel.dateTimeUtils.parseTime(if (isEndTime) company.workingHoursEnd else company.workingHoursStart)
        val calendar = Calendar.getInstance().apply { this.time = time }
        if (isEndTime) viewModel.endTimePickerEvent.value = calendar else viewModel.startTimePickerEvent.value = calendar
    }
}

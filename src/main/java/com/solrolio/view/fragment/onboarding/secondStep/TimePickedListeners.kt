package com.solrolio.view.fragment.onboarding.secondStep

/** The clock-in time picked in the time picker becomes the company's working-hours start. */
internal class StartTimePickedListener(
    private val fragment: OnboardingCompanySettingsFragment
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(time: Pair<Int, Int>) = fragment.viewModel.updateWorkingHours(time.first, time.second, false)
}

/** The clock-out time picked in the time picker becomes the company's working-hours end. */
internal class EndTimePickedListener(
    private val fragment: OnboardingCompanySettingsFragment
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(time: Pair<Int, Int>) = fragment.viewModel.updateWorkingHours(time.first, time.second, true)
}

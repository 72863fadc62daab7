package com.solrolio.view.fragment.onboarding.secondStep

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel

/** The hour and minute picked for the company's working-hours start are saved. */
class StartTimePickedListener(private val fragment: Fragment) : (Pair<Int, Int>) -> Unit {
    override fun invoke(time: Pair<Int, Int>) =
        ViewModelProvider(fragment)[OnboardingCompanySettingsViewModel::class.java].updateWorkingHours(time.first, time.second, false)
}

/*
 * Shows and edits company work settings during owner onboarding: working days, clock-in and
 * clock-out times, and the early-bird, after-hours, travel-time and unpaid-break options. User
 * input goes out as actions to the screen's own view model, and its LiveData flows back into the
 * views. The container view model is taken from the parent fragment. Dialog results arrive as
 * fragment results posted on the parent fragment under matching keys. Time pickers and save
 * feedback open from view-model events, not straight from clicks.
 */
package com.solrolio.view.fragment.onboarding.secondStep

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingCompanySettingsBinding
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel
import commands.NumberPickerAction
import commands.PickTimeAction
import commands.UnpaidBreaksAction
import commands.WorkingDaysDialogAction
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import extensions.showSaveError
import extensions.showSaveSuccess
import app.ui.showTimePicker

@AndroidEntryPoint
class OnboardingCompanySettingsFragment :
    Hilt_OnboardingCompanySettingsFragment<OwnerOnboardingContainerViewModel, FragmentOnboardingCompanySettingsBinding>(
        FragmentOnboardingCompanySettingsBinding::inflate
    ) {
    override val viewModel: OnboardingCompanySettingsViewModel by viewModels()
    /**
     * Using requireParentFragment() as owner means every fragment asking with that same parent
     * gets the one shared container instance.
     */
    override val viewModelFactory: (Fragment) -> OwnerOnboardingContainerViewModel = {
        viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { requireParentFragment() }).value
    }

    override fun registerResultListeners() {
        requireParentFragment()
                .setFragmentResultListener("repeat_days_time"){ _, bundle ->
                    bundle.getIntArray("repeat_days_time")?.let {
                        // If the array is missing, nothing changes. Otherwise the picked days,
                        // e.g. [1, 3, 5], become the list [1, 3, 5] and go straight to the update
                        // call with true as its second argument.
                        viewModel.makeUpdateCompanyAPICall(UpdateCompanyRequest(workingDays = it.toList()), true)
                    }
                }

            // Bundle.getInt returns 0 when the key is absent, so a result without a value still
            // dispatches NumberPickerAction with 0.
            requireParentFragment()
                .setFragmentResultListener("number_picker_key") { _, bundle ->
                viewModel.dispatch(NumberPickerAction(viewModel, bundle.getInt("number_picker_key")))
            }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        with(binding) {
            workingDaysTV.setOnSingleClick {
               viewModel.dispatch(WorkingDaysDialogAction(viewModel))
            }

            clockInSelectedText.setOnSingleClick {
                // Both time fields use PickTimeAction, with false here for clock-in and true below
                // for clock-out. They run through execute with an ErrorHandler rather than
                // dispatch.
                viewModel.execute(
                    PickTimeAction(viewModel, false),
                    BaseViewModel.ErrorHandler(viewModel)
                )
            }

            clockOutSelectedText.setOnSingleClick {
                viewModel.execute(
                    PickTimeAction(viewModel, true),
                    BaseViewModel.ErrorHandler(viewModel)
                )
            }

            // CompoundButton calls this listener on every change of checked state, including when
            // observeViewModel sets isChecked. A value pushed by the view model is therefore
            // dispatched back as an action.
            earlyBirdSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dispatch(EarlyBirdAction(viewModel, isChecked))
            }

            afterHourSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dispatch(AfterHoursAction(viewModel, isChecked))
            }

            travelTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dispatch(TravelTimeAction(viewModel, isChecked))
            }

            unpaidBreakSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.dispatch(UnpaidBreaksReminderAction(viewModel, isChecked))
            }

            unpaidBreaksSelectedText.setOnSingleClick {
                viewModel.dispatch(UnpaidBreaksAction(viewModel))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Binding to viewLifecycleOwner stops these observers with the view, so binding is not
            // touched after the view is destroyed.
            workingDaysText.observe(viewLifecycleOwner) {
                binding.workingDaysTV.text = it
            }

            workingHoursStartText.observe(viewLifecycleOwner) {
                binding.clockInSelectedText.text = it
            }

            workingHoursEndText.observe(viewLifecycleOwner) {
                binding.clockOutSelectedText.text = it
            }

            earlyBirdModeEnabled.observe(viewLifecycleOwner) {
                binding.earlyBirdSwitch.isChecked = it
            }

            afterHoursModeEnabled.observe(viewLifecycleOwner) {
                binding.afterHourSwitch.isChecked = it
            }

            startTimePickerEvent.observe(viewLifecycleOwner) {
                // The start and end events differ only in the listener passed, and each listener
                // is given this fragment.
                this@OnboardingCompanySettingsFragment.showTimePicker(it, StartTimePickedListener(this@OnboardingCompanySettingsFragment))
            }

            endTimePickerEvent.observe(viewLifecycleOwner) {
                this@OnboardingCompanySettingsFragment.showTimePicker(it, EndTimePickedListener(this@OnboardingCompanySettingsFragment))
            }

            travelTimeEnabled.observe(viewLifecycleOwner) {
                binding.travelTimeSwitch.isChecked = it
            }

            unpaidBreaksEnabled.observe(viewLifecycleOwner) {
                binding.unpaidBreakSwitch.isChecked = it
            }

            unpaidBreakMinutesText.observe(viewLifecycleOwner) {
                // The value is formatted into the break string resource rather than shown as is.
                binding.unpaidBreaksSelectedText.text = getString(R.string.fr_set_up_clock_in_break_value, it)
            }

            saveSuccessEvent.observe(viewLifecycleOwner) {
                requireContext().showSaveSuccess()
            }

            showMessageEvent.observe(viewLifecycleOwner) {
                // The event's payload is ignored, so every message shows the generic save error.
                requireContext().showSaveError()
            }
        }
    }
}

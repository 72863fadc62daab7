/*
 * Fragment for the working-schedule step of company setup: working days, clock-in and clock-out
 * times, four mode switches, unpaid break length and travel-time options. Taps and switch changes
 * go to CompanySettingsViewModel, mostly as lambda objects passed to execute, and switch listeners
 * that receive the fragment. LiveData from the same view model flows back into texts, switch
 * states, list visibility and the adapter's list. Values chosen on other screens come back through
 * fragment-result listeners registered in onPostSetup.
 */
package com.solrolio.view.fragment.company

import travel.time.adapter.TravelTimeAdapter
import analytics.AnalyticsEvent
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentSetupCompanyWorkingScheduleBinding
import com.solrolio.entity.request.UpdateCompanyRequest
import kotlinx.coroutines.launch
import schedule.AutoClockOutSwitchListener
import schedule.AfterHoursSwitchListener
import schedule.EarlyBirdSwitchListener
import schedule.UnpaidBreaksSwitchListener
import app.ui.applyBottomMarginInset
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopMarginInsets
import app.ui.setFormattedArgsText
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setVisibleOrGone
import app.ui.setupVerticalList
import app.ui.showTimePicker
import app.company.settings.BreakMinutesUpdateLambda
import app.company.settings.CompanySettingsViewModel
import app.company.settings.SetupCompanyCheckCoroutine
import app.company.settings.UnpaidBreakLambda
import app.company.settings.WorkingHoursCalendarLambda
import app.company.settings.WorkingDaysLambda

class SetupCompanyWorkingScheduleFragment :
    Hilt_SetupCompanyWorkingScheduleFragment<FragmentSetupCompanyWorkingScheduleBinding>(SetupCompanyWorkingScheduleBindingInflater) {

    override val viewModel: CompanySettingsViewModel by viewModels()
    /**
     * NONE skips locking, so the adapter is built on first use; every use shown is on the main
     * thread. Clicks on an option are forwarded to onTravelTimeOptionClicked.
     */
    private val travelTimeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TravelTimeAdapter(0, viewModel::onTravelTimeOptionClicked)
    }

    override fun onPostSetup() {
        setFragmentResultListener("repeat_days_time") { _, bundle ->
            val days = bundle.getIntArray("repeat_days_time") ?: return@setFragmentResultListener
            val daysList = days.toList()
            viewModel.updateCompany(UpdateCompanyRequest(workingDays = daysList), true)
        }
        setFragmentResultListener("number_picker_key") { _, bundle ->
            val result = bundle.getInt("number_picker_key")
            viewModel.execute(BreakMinutesUpdateLambda(viewModel, result))
        }
    }

    override fun setupViews() {
        binding.backBtnCard.applyTopMarginInsets()
        binding.nextBtnCard.applyBottomMarginInset()
        binding.scrollView.applyBottomPaddingInsets()
        // Runs after the inset calls above have set the next button's margin.
        binding.nextBtnCard.setPaddingToViewBottom(binding.scrollView)
    }

    override fun setupBindings() {
        super.setupBindings()
        binding.run {
            workingDaysTV.setOnSingleClick { viewModel.execute(WorkingDaysLambda(viewModel)) }
            // The two clock handlers differ only in the boolean: false here, true for the
            // clock-out text.
            clockInSelectedText.setOnSingleClick { viewModel.execute(WorkingHoursCalendarLambda(viewModel, false)) }
            clockOutSelectedText.setOnSingleClick { viewModel.execute(WorkingHoursCalendarLambda(viewModel, true)) }
            // Each switch listener receives the whole fragment rather than a single callback.
            notifySwitch.setOnCheckedChangeListener(EarlyBirdSwitchListener(this@SetupCompanyWorkingScheduleFragment))
            muteSwitch.setOnCheckedChangeListener(AfterHoursSwitchListener(this@SetupCompanyWorkingScheduleFragment))
            darkModeSwitch.setOnCheckedChangeListener(AutoClockOutSwitchListener(this@SetupCompanyWorkingScheduleFragment))
            vibrateSwitch.setOnCheckedChangeListener(UnpaidBreaksSwitchListener(this@SetupCompanyWorkingScheduleFragment))
            unpaidBreaksSelectedText.setOnSingleClick {
                viewModel.execute(UnpaidBreakLambda(viewModel))
            }
            backBtnCard.setOnSingleClick {
                viewModel.navigateBack()
            }
            nextBtnCard.setOnSingleClick {
                // The event is logged before the check starts, so it records every tap that gets
                // through setOnSingleClick.
                viewModel.analytics.logEvent(AnalyticsEvent.SET_UP_SCHEDULE_CLOCKIN_SCREEN)
                // Launched in viewModelScope, so the check survives destruction of this view and
                // is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch(block = SetupCompanyCheckCoroutine(viewModel, null))
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {

            // Observers are tied to viewLifecycleOwner, so a re-created view registers fresh
            // observers without stacking old ones.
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
                // A null value throws here. Setting isChecked to a different state also fires the
                // listener attached in setupBindings.
                binding.notifySwitch.isChecked = it!!
            }

            afterHoursModeEnabled.observe(viewLifecycleOwner) {
                binding.muteSwitch.isChecked = it!!
            }

            workingStartCalendarEvent.observe(viewLifecycleOwner) {
                // Start and end pickers differ only in the action object that receives the chosen
                // time.
                this@SetupCompanyWorkingScheduleFragment.showTimePicker(it, ScheduleTimeAction(this@SetupCompanyWorkingScheduleFragment))
            }

            workingEndCalendarEvent.observe(viewLifecycleOwner) {
                this@SetupCompanyWorkingScheduleFragment.showTimePicker(it, ScheduleTimeFlaggedAction(this@SetupCompanyWorkingScheduleFragment))
            }

            travelTimeEnabled.observe(viewLifecycleOwner) {
                binding.darkModeSwitch.isChecked = it!!
            }

            unpaidBreaksEnabled.observe(viewLifecycleOwner) {
                binding.vibrateSwitch.isChecked = it!!
            }

            unpaidBreakMinutes.observe(viewLifecycleOwner) {
                // Formats the minutes into a string resource, so the text always shows the latest
                // value from the view model.
                binding.unpaidBreaksSelectedText.setFormattedArgsText(2132017869, it!!)
            }
            travelTimeEnabledFlag.observe(viewLifecycleOwner) {
                // Visibility follows travelTimeEnabledFlag, which is a separate LiveData from the
                // travelTimeEnabled value that sets the switch.
                binding.travelTimeOptionsRv.setVisibleOrGone(it!!)
            }
            travelTimeAllocationOptions.observe(viewLifecycleOwner) {
                travelTimeAdapter.submitList(it)
            }
        }
    }

    override fun setupRecyclerView() {
        // The width is copied before the adapter is attached, so the first rows are laid out with
        // it.
        travelTimeAdapter.minWidth = binding.darkModeSwitch.switchMinWidth
        binding.travelTimeOptionsRv.setupVerticalList(travelTimeAdapter)
    }
}

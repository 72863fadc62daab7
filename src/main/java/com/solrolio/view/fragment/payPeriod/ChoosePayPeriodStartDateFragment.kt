/*
 * Lets the user pick a pay-period start date on a calendar and passes it into the pay-period setup
 * view model. The picked date moves as a millisecond timestamp through the fragment's own
 * TimestampViewModel, whose observer converts it with the company's time zone, stores it as
 * payStartDate and calls refresh. setupBindings gives the timestamp today's value only when none
 * is held, so a value kept by the view model is not lost when the view is rebuilt. The stored
 * start date also flows back through startDateLiveData to move the calendar.
 */
package com.solrolio.view.fragment.payPeriod

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CalendarBinding
import app.viewmodel3.CalendarDateChangeListener
import com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel
import payperiod.TimestampViewModel
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class ChoosePayPeriodStartDateFragment :
    Hilt_ChoosePayPeriodStartDateFragment<SetupPayPeriodViewModel, CalendarBinding>(CalendarBinding::inflate) {

    val timestampViewModel: TimestampViewModel by viewModels()

    override val viewModel get() = timestampViewModel

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.calendarView.setOnDateChangeListener(CalendarDateChangeListener(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        timestampViewModel.timestamp.observe(viewLifecycleOwner, Observer { timestamp ->
            val payPeriodViewModel = sharedViewModel
            val company = payPeriodViewModel.appPreferences.getCompany()
            // Fall back to the device time zone when the company has none
            val timezone = company?.timezone ?: TimeZone.getDefault().id
            payPeriodViewModel.payStartDate =
                payPeriodViewModel.dateTimeUtils.nowInTimeZone(timezone, timestamp)
            payPeriodViewModel.refresh()
        })
    }

    override fun setupBindings() {
        val calendar = Calendar.getInstance() // Get the current date
        // Today's instant is the upper bound, so no future date can be chosen.
        binding.calendarView.maxDate = calendar.timeInMillis
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val startDate = Calendar.getInstance()
        // Only the date fields are set, so the time of day stays at the current instant.
        startDate.set(year, month, day)
        if (timestampViewModel.timestamp.value == null) {
            timestampViewModel.timestamp.value = startDate.timeInMillis
        }
        binding.calendarView.setUnfocusedMonthDateColor(
            requireContext().getColor(R.color.delete_button_color)
        )
    }

    /**
     * Using the parent fragment as owner means every child fragment that asks this way gets the
     * same instance.
     */
    override val viewModelFactory: (Fragment) -> SetupPayPeriodViewModel =
        { viewModels<SetupPayPeriodViewModel>(ownerProducer = { requireParentFragment() }).value }

    override fun observeViewModel2() {
        super.observeViewModel2()

        // Arguments are animate true and center false, so the calendar animates to the stored
        // date.
        sharedViewModel.startDateLiveData.observe(viewLifecycleOwner, Observer { startDateMillis ->
            binding.calendarView.setDate(startDateMillis, true, false)
        })
    }
}

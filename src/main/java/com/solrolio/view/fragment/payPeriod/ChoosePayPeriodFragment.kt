/*
 * Lets the user pick a pay period and passes the choice to a view model shared with the parent
 * fragment. Selector clicks write to this fragment's selectedPayPeriod; its observer copies the
 * value to the shared model, sets a start date for semi-monthly periods, and then refreshes. The
 * option list fills the selector, and the shared payPeriodLiveData decides which item is shown as
 * selected.
 */
package com.solrolio.view.fragment.payPeriod

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentChoosePayPeriodBinding
import com.solrolio.enums.PayPeriod
import dagger.hilt.android.AndroidEntryPoint
import payperiod.PayPeriodOptionsViewModel
import com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class ChoosePayPeriodFragment : Hilt_ChoosePayPeriodFragment<
    SetupPayPeriodViewModel,
    FragmentChoosePayPeriodBinding
>(FragmentChoosePayPeriodBinding::inflate){

    override val viewModel: PayPeriodOptionsViewModel by viewModels()

    // Scoping to requireParentFragment makes this fragment use the parent's instance, so it must
    // be hosted inside a parent fragment or the call throws.
    override val viewModelFactory: (Fragment) -> SetupPayPeriodViewModel = {
        viewModels<SetupPayPeriodViewModel>(ownerProducer = { requireParentFragment() }).value
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Only records the choice; propagation happens in the selectedPayPeriod observer.
        binding.payPeriodSelector.setListener({ payPeriod ->
            viewModel.selectedPayPeriod.value = payPeriod
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.selectedPayPeriod.observe(viewLifecycleOwner) { payPeriod ->
            val parentViewModel = sharedViewModel
            parentViewModel.payPeriod = payPeriod

            // Semi-monthly periods start on the 1st or the 16th of the month
            if (payPeriod == PayPeriod.SEMI_MONTHLY) {
                // Starts from the current instant in the device's default zone, keeping the time
                // of day.
                val calendar = Calendar.getInstance()

                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // For example, the 20th becomes the 16th, while the 15th becomes the 1st.
                if (day > 15) {
                    calendar.set(Calendar.DAY_OF_MONTH, 16)
                } else {
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                }

                val timestamp = calendar.timeInMillis
                val company = parentViewModel.appPreferences.getCompany()
                // Falls back to the device zone when there is no company or it has no timezone.
                val timezone = company?.timezone ?: TimeZone.getDefault().id

                parentViewModel.payStartDate =
                    parentViewModel.dateTimeUtils.nowInTimeZone(timezone, timestamp)
            }
            // Runs for every period, not only semi-monthly.
            parentViewModel.refresh()
        }

        viewModel.payPeriodOptions.observe(viewLifecycleOwner) { options ->
            binding.payPeriodSelector.setData(options)
        }
    }

    override fun observeViewModel2() {
        super.observeViewModel2()

        // Matching uses reference identity, which works because enum constants are single
        // instances; if no item matches, the selection stays as it is.
        sharedViewModel.payPeriodLiveData.observe(viewLifecycleOwner) { payPeriod ->
            val selector = binding.payPeriodSelector
            // Select the option whose view is tagged with the given pay period
            selector.items.firstOrNull { it.root.tag === payPeriod }?.let { selector.select(it) }
        }
    }
}

/*
 * Shows a list of clock-in methods and lets the user pick one. Tapping an item rewrites the view
 * model's list so that only that type is selected, and sets closeEvent to true. Observers then
 * resubmit the list to the adapter and show the next button. The next button runs
 * SelectZenmeBexJob, the back button calls onRetryClicked, and the how-it-works link navigates to
 * the info screen for the tapped type.
 */
package com.solrolio.view.fragment.clockInMethod

import app.clockin4.ZenmeBexAdapter
import app.di.ClockInTypeInfoAction
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCompanyClockInMethodBinding
import kotlinx.coroutines.launch
import privalia.PrivaLiaViewModel
import privalia.SelectZenmeBexJob

@AndroidEntryPoint
class CompanyClockInMethodFragment : Hilt_CompanyClockInMethodFragment<FragmentCompanyClockInMethodBinding>(FragmentCompanyClockInMethodBinding::inflate) {

    override val viewModel: PrivaLiaViewModel by viewModels()


    /**
     * The adapter is created once per fragment instance and is attached to the RecyclerView in
     * setupBindings.
     */
    private val optionsAdapter = ZenmeBexAdapter(
        onItemSelected = { type ->
            // Marks only the chosen method as selected and reveals the next button
            viewModel.mutablePrivaLia.value?.map { item ->
                item.copy(isSelected = item.type == type)
            }?.let {
                // When the list is still null, neither the list nor closeEvent changes.
                viewModel.mutablePrivaLia.value = it
                // closeEvent is the flag that the observer below maps to the next button's
                // visibility.
                viewModel.closeEvent.value = true
            }
        },
        onHowItWorksClicked = { type ->
            viewModel.navigateTo(ClockInTypeInfoAction(type))
        }
    )


    override fun setupViews() {
       binding.backBtnCard.applyTopMarginInsets()
       binding.nextBtnCard.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.backBtnCard.setOnSingleClick {
            viewModel.onRetryClicked()
        }

        binding.nextBtnCard.setOnSingleClick {
            // The job runs in viewModelScope, so it keeps running if this view is destroyed.
            viewModel.viewModelScope.launch {
                SelectZenmeBexJob(viewModel)()
            }
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.privaLia.observe(viewLifecycleOwner) {
            optionsAdapter.submitList(it)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // True makes the button VISIBLE and false makes it GONE.
            binding.nextBtnCard.isVisible = it
        }
    }


    override fun setupBindings() {
       binding.optionsRV.setupVerticalList(
            adapter = optionsAdapter
        )
    }

}

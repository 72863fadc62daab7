/*
 * Binds a hourly-rate editing screen to a fragment-scoped UserProfileViewModel. User input flows
 * one way, from the rate field into the view model through change callbacks and the Done action.
 * Display state flows back through LiveData observers that fill labels, the hint, warnings and the
 * formatted rate.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import app.onboarding3.BaseViewModel
import app.profile2.UserProfileViewModel
import app.ui.applyTopPaddingInsets
import app.ui.setOnEditorAction
import app.ui.signalAsync
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentEmployeePayrollBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmployeePayrollFragment :
    Hilt_EmployeePayrollFragment<FragmentEmployeePayrollBinding>(
        FragmentEmployeePayrollBinding::inflate
    ) {

    private val vm: UserProfileViewModel by viewModels()

    /**
     * Hands the same fragment-scoped instance to the base class as its BaseViewModel.
     */
    override val viewModel: BaseViewModel get() = vm

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.toolbar.setOnBackBtnClickListener {
            vm.onRetryClicked()
        }
        binding.rateET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            // Runs before hasChanges is read, so the check sees the state this call leaves.
            vm.onRateEditDone()
            // The observer on updateEvent clears the field's focus.
            vm.updateEvent.signalAsync()
            // Only save when the rate differs from the user's current one
            if (vm.hasChanges) {
                // viewModelScope keeps the save running after this fragment's view is destroyed.
                vm.viewModelScope.launch {
                    vm.updateUser()
                }
            }
        }
        binding.rateET.setRateChanged(vm::onHourlyRateChanged)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        vm.errorMessage.observe(viewLifecycleOwner) {
            binding.errorText.text = it
        }

        vm.yearRange.observe(viewLifecycleOwner) {
            binding.rateLabelText.text = getString(
                R.string.hourly_rate_for_the_year,
                it.first.toString(),
                it.second.toString()
            )
        }

        vm.yearLabel.observe(viewLifecycleOwner) {
            binding.unitText.text = it
        }

        vm.hourlyPrice.observe(viewLifecycleOwner) {
            // DecimalFormat("#.00") would render zero as ".00" with no integer digit, so zero is
            // special-cased.
            val priceText = if (it == 0.0) {
                "0.00"
            } else {
                DecimalFormat("#.00")
                    .format(it)
                    .replace(",", ".")
            }
            binding.rateET.setText(priceText)
        }

        vm.updateEvent.observe(viewLifecycleOwner) {
            binding.rateET.clearFocus()
        }

        vm.hourlyPriceMissing.observe(viewLifecycleOwner) {
            binding.warningTV.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.defaultPriceText.observe(viewLifecycleOwner) {
            binding.rateET.hint = it
        }

        vm.currencySymbolText.observe(viewLifecycleOwner) {
            binding.titleText.text = it
        }

        vm.editDisabled.observe(viewLifecycleOwner) {
            // Shown when editDisabled is true, and GONE otherwise.
            binding.rateBlockView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Shows a number picker whose range, formatter and starting position come from the view model's
 * observed data, and hands the chosen entry back to the caller. Confirming stores the entry under
 * REQUEST_KEY through the view model's result, then signals the close event, whose observer
 * dismisses the dialog.
 */
package com.solrolio.view.dialog.numberPicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogNumberPickerBinding
import app.onboarding3.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.ui.signalAsync
import com.solrolio.viewModel.numberPicker.NumberPickerViewModel

@AndroidEntryPoint
class NumberPickerDialogFragment :
    Hilt_NumberPickerDialogFragment<DialogNumberPickerBinding>(DialogNumberPickerBinding::inflate) {

    val viewModel: NumberPickerViewModel by viewModels()

    override val baseViewModel: BaseViewModel get() = viewModel

    override fun getTheme(): Int {
        return 2132083947
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel._values.observe(this) { values ->
            binding!!.numberPicker.apply {
                minValue = 0
                // The picker works on positions, not values: three values give the range 0..2, and
                // each position indexes the values list.
                maxValue = values.size - 1
            }
        }

        viewModel._formatter.observe(this) { formatter ->
            binding!!.numberPicker.setFormatter(formatter)
        }

        // NumberPicker clamps this position to the current min and max, so it must fit the range
        // set from the values.
        viewModel._selectedValue.observe(this) { value ->
            binding!!.numberPicker.value = value
        }

        viewModel.closeEvent.observe(this) {
            dismiss()
        }

        binding!!.confirmButton.setOnSingleClick {
            viewModel.setResult(
                bundle = bundleOf(REQUEST_KEY to getSelectedValue()),
                requestKey = REQUEST_KEY
            )
            // The result is set before the close is signalled, so it is stored before the dialog
            // is dismissed.
            viewModel.closeEvent.signalAsync()
        }
    }

    private fun getSelectedValue(): Int {
        // The picker value is a position, mapped to the value at that index of the observed
        // values; the listeners read the result as an Int.
        val selectedIndex = binding!!.numberPicker.value
        // Values must already be set when confirming, or the non-null assertion throws.
        return viewModel._values.value!![selectedIndex]
    }

    companion object {
        const val REQUEST_KEY = "number_picker_key"
    }
}

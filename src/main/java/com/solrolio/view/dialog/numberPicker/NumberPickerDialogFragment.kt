package com.solrolio.view.dialog.numberPicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogNumberPickerBinding
import com.solrolio.view.dialog.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.ui.signalAsync
import com.solrolio.viewModel.numberPicker.NumberPickerViewModel

@AndroidEntryPoint
class NumberPickerDialogFragment :
    BaseDialogFragment<DialogNumberPickerBinding>(DialogNumberPickerBinding::inflate) {

    override val viewModel: NumberPickerViewModel by viewModels()

    override fun getTheme(): Int {
        return 2132083947
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.values.observe(this) { values ->
            binding.numberPicker.apply {
                // The picker holds positions, not values: its range covers every index of the
                // list, so three values give 0..2.
                minValue = 0
                maxValue = values.size - 1
            }
        }

        viewModel.formatter.observe(this) { formatter ->
            binding.numberPicker.formatter = formatter
        }

        viewModel.selectedValue.observe(this) { value ->
            binding.numberPicker.value = value
        }

        viewModel.dismissEvent.observe(this) {
            dismiss()
        }

        // Forwards (requestKey, result) pairs from the view model as fragment results
        viewModel.resultEvent.observe(this) { (requestKey, result) ->
            setFragmentResult(requestKey, result)
        }

        binding.confirmButton.setOnSingleClick {
            viewModel.sendResult(
                bundle = bundleOf(REQUEST_KEY to getSelectedValue()),
                requestKey = REQUEST_KEY
            )
            viewModel.dismissEvent.signalAsync()
        }
    }

    private fun getSelectedValue(): String {
        // The picker value is a position, mapped to the string at that index in options.items,
        // which must line up with the observed values.
        val selectedIndex = binding.numberPicker.value
        return viewModel.options.items[selectedIndex]
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the bundle key holding the selected
         * string.
         */
        const val REQUEST_KEY = "number_picker_key"
    }
}

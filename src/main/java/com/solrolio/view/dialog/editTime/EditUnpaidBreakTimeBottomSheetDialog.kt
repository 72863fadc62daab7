/*
 * Bottom sheet dialog that lets the user pick an unpaid-break value on a number picker and then
 * save, delete or cancel. The picker's range, label formatter and current position come from
 * UnpaidBreakViewModel LiveData, and each picker change is pushed back through setValue. Save and
 * delete post a bundle under "unpaid_break" with an "edit.unpaid.break" or "delete.unpaid.break"
 * key, and every button ends with notifyEvent.
 */
package com.solrolio.view.dialog.editTime

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrolio.databinding.BsEditUnpaidBreakDialogBinding
import app.dialog2.ExpandedSheetShowListener
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import androidx.core.os.bundleOf
import app.timeclock.viewmodel.UnpaidBreakViewModel

class EditUnpaidBreakTimeBottomSheetDialog :
    Hilt_EditUnpaidBreakTimeBottomSheetDialog<BsEditUnpaidBreakDialogBinding>(BsEditUnpaidBreakDialogBinding::inflate) {
    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.setValue(newVal)
        }
        binding.cancelBtn.setOnSingleClick {
            viewModel.notifyEvent()
        }

        binding.saveBtn.setOnSingleClick {
            // Saves selectedValue, or unpaidBreak when selectedValue is null, for example when no
            // picker change has been recorded.
            viewModel.postResult(bundleOf("unpaid_break" to (viewModel.selectedValue ?: viewModel.unpaidBreak)), "edit.unpaid.break")
            viewModel.notifyEvent()
        }

        binding.deleteBtn.setOnSingleClick {
            // Delete sends the unchanged unpaidBreak and ignores any picker selection.
            viewModel.postResult(bundleOf("unpaid_break" to viewModel.unpaidBreak), "delete.unpaid.break")
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.minValue.observe(this@EditUnpaidBreakTimeBottomSheetDialog) {
            // A null bound from the view model sets the picker to 0.
            binding.numberPicker.minValue = it ?: 0
        }

        viewModel.maxValue.observe(this@EditUnpaidBreakTimeBottomSheetDialog) {
            binding.numberPicker.maxValue = it ?: 0
        }

        viewModel.formatter.observe(this@EditUnpaidBreakTimeBottomSheetDialog) {
            binding.numberPicker.setFormatter(it)
        }

        viewModel.selectedIndex.observe(this@EditUnpaidBreakTimeBottomSheetDialog) {
            binding.numberPicker.value = it ?: 0
        }

    }

    override val viewModel: UnpaidBreakViewModel by viewModels()

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(ExpandedSheetShowListener())
        }
    }
}

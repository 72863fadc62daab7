/*
 * A bottom-sheet dialog where the user names a policy and ticks paid and unpaid checkboxes; each
 * input is written into PeltaTixViewModel, and the widgets are then redrawn from that view model's
 * LiveData. Every text edit or checkbox toggle sets a view-model field and then calls updateState.
 * Saving dispatches a PolicySaveAction built from the view model. Deleting sends the selected
 * policy back as a result and then cancels.
 */
package com.solrolio.view.dialog.peltaTix

import viewmodel.PolicySaveAction
import peltatix.ui.PeltaTixViewModel

import app.bundle.BundleFactory

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.solrolio.databinding.DialogCreateEditPeltaTixBinding
import ui.dialogs.BottomSheetShowListener
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged

import com.google.android.material.bottomsheet.BottomSheetDialog

class CreateEditPeltaTixDialog : Hilt_CreateEditPeltaTixDialog<DialogCreateEditPeltaTixBinding>(
    DialogCreateEditPeltaTixBinding::inflate
) {
    override val viewModel: PeltaTixViewModel by viewModels()

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.policyET.setOnTextChanged {
            viewModel.policyName = it
            viewModel.updateState()
        }

        binding.paidCBLayout.setOnSingleClick {
            // Flips the flag: a null or false value becomes true, and true becomes false, so the
            // first tap on an unset box checks it.
            viewModel.paidChecked.value = viewModel.paidChecked.value != true
            viewModel.updateState()
        }

        binding.unpaidCBLayout.setOnSingleClick {
            viewModel.unpaidChecked.value = viewModel.unpaidChecked.value != true
            viewModel.updateState()
        }

        binding.actionBtn.setOnSingleClick { viewModel.dispatch(PolicySaveAction(viewModel)) }
        binding.createModeCancelBigBtn.setOnSingleClick { viewModel.cancel() }
        binding.editModeCancelBtn.setOnSingleClick { viewModel.cancel() }
        binding.editModeDeleteBtn.setOnSingleClick {
            // Hand the policy to delete back to the caller, then close
            viewModel.selectedPolicy()?.let {
                viewModel.sendResult(
                    BundleFactory.bundleOf(Pair("key.time.off.policy.delete", it)),
                    "result.time.off.policy.delete"
                )
            }
            viewModel.cancel()
        }
    }

    override fun observeViewModel() {
        // The superclass observers run first; the bindings below only add to them.
        super.observeViewModel()

        viewModel.labelText.observe(this, binding.labelTV::setText)
        viewModel.actionButtonText.observe(this, binding.actionBtn::setText)
        // Writing text here from the view model also fires the policyET text listener set in
        // onViewReady.
        viewModel.policyText.observe(this, binding.policyET::setText)
        viewModel.formEnabled.observe(this) { binding.policyTIL.isEnabled = it }
        viewModel.paidChecked.observe(this) { binding.paidCB.isChecked = it }
        viewModel.unpaidChecked.observe(this) { binding.unpaidCB.isChecked = it }
        viewModel.actionEnabled.observe(this) { binding.actionBtn.isEnabled = it }

        viewModel.cancelBigVisible.observe(this) {
            binding.createModeCancelBigBtn.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.editGroupVisible.observe(this) {
            binding.editBtnGroup.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the superclass to build a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

}

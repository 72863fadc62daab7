/*
 * Shows a bottom sheet of reasons from the view model and returns the user's choice as a result
 * bundle. Tapping a reason posts the dialog's date paired with the picked item, under keys chosen
 * by the dialog mode. Tapping the add-time view posts the date alone. Both paths then call
 * notifyEvent. The list contents and the add view's visibility follow LiveData observed in
 * observeViewModel.
 */
package com.solrolio.view.dialog.timeOffReason

import app.bundle.BundleFactory
import com.solrolio.databinding.BsDialogTimeOffReasonBinding
import com.solrolio.enums.ReasonDialogMode
import app.timeoff.ReasonAdapter
import app.timeoff.reason.ReasonDialogViewModel
import app.ui.applyBottomMarginInset
import androidx.core.view.isVisible
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ui.dialogs.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class TimeOffReasonBottomSheetDialog :
    Hilt_TimeOffReasonBottomSheetDialog<BsDialogTimeOffReasonBinding>(
        BsDialogTimeOffReasonBinding::inflate,
    ) {

    override val viewModel by viewModels<ReasonDialogViewModel>()

    /**
     * Built with the fragment, but the callback reads args only when an item is tapped.
     */
    private val adapter =
        ReasonAdapter { item ->
            val args = viewModel.args

            // The picked reason is returned under a key that depends on the mode the dialog was opened in
            when (args.dialogMode) {
                // The bundle value is a Pair of the date and the tapped item.
                ReasonDialogMode.TIME_OFF ->
                    viewModel.postResult(
                        BundleFactory.create("key.time.off.reason" to (args.date to item)),
                        "result.time.off.reason",
                    )

                ReasonDialogMode.DAILY_COMMENT ->
                    viewModel.postResult(
                        BundleFactory.create("key.daily.comment.reason" to (args.date to item)),
                        "result.daily.comment.reason",
                    )

                else -> Unit
            }

            // Runs for every mode, including modes that post no result.
            viewModel.notifyEvent()
        }

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.addClockInTV.setOnSingleClick {
            viewModel.postResult(
                BundleFactory.create("key.time.off.add.time" to viewModel.args.date),
                "result.time.off.add.time",
            )
            // Follows the same pattern as a reason tap: post the result, then notify.
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        // Calling super keeps any observers the base class registers.
        super.observeViewModel()

        // Each emission replaces the whole list shown by the adapter.
        viewModel.reasonItems.observe(this) { adapter.submitList(it) }
        // The add-time view is hidden whenever the view model emits false.
        viewModel.canAddReason.observe(this) { binding.addClockInTV.isVisible = it }
    }

    override fun setupClickListeners() {
        binding.reasonRV.setupVerticalList(adapter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The listener is set on the dialog as soon as it is created, before the sheet is
            // shown.
            setOnShowListener(BottomSheetShowListener())
        }
}

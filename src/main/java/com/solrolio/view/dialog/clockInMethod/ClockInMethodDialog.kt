/*
 * Bottom-sheet dialog that lists clock-in method options. Picking one posts the chosen type in a
 * result bundle and fires the view model's event. Options and a title resource arrive through
 * view-model observers, which feed the adapter and the empty-text view. The list gets its adapter
 * in setupClickListeners.
 */
package com.solrolio.view.dialog.clockInMethod

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.clockin4.ZenmeBexAdapter
import app.ui.applyBottomMarginInset
import app.ui.bottomsheet2.BottomSheetShowListener
import app.ui.setupVerticalList
import clockin.ClockInMethodViewModel
import com.solrolio.databinding.DialogClockInMethodBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.bundle.BundleFactory

@AndroidEntryPoint
class ClockInMethodDialog
    : Hilt_ClockInMethodDialog<DialogClockInMethodBinding>(DialogClockInMethodBinding::inflate) {

    override val viewModel by viewModels<ClockInMethodViewModel>()

    // viewModels is a lazy delegate, so the lambda can refer to viewModel while the fragment is
    // being constructed. The view model is only resolved when an item is selected.
    private val methodAdapter = ZenmeBexAdapter(onHowItWorksClicked = {}, onItemSelected = { clockInType ->
        viewModel.postResult(BundleFactory.create("key.company.clock.in.method" to clockInType), "result.company.clock.in.method")
        viewModel.notifyEvent()
    })

    override fun initViews() {
        with(binding) { root.applyBottomMarginInset() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            options.observe(this@ClockInMethodDialog) {
                methodAdapter.submitList(it)
            }
            titleResId.observe(this@ClockInMethodDialog) { titleRes ->
                binding.emptyText.setText(titleRes)
            }
        }
    }

    override fun setupClickListeners() {
        // Selection clicks are handled by the adapter's onItemSelected callback, not here.
        with(binding) { methodRV.setupVerticalList(methodAdapter) }
    }

    // The cast assumes the superclass creates a BottomSheetDialog. If it returns any other type,
    // the cast throws a ClassCastException.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }
}

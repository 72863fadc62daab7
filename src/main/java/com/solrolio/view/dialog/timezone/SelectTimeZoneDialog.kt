/*
 * Shows a bottom sheet where the user picks one time zone from a searchable list, then publishes
 * the chosen id. The view model's timeZones list is the shared state: the adapter's click handler
 * rewrites its selection flags, and the observer resubmits the new list to the adapter.
 * hasSelection controls whether the confirm button is visible. Search text is forwarded to
 * searchTimeZones, and view model events clear the field or toggle the shimmer placeholder.
 */
package com.solrolio.view.dialog.timezone

import viewmodel.TimeZoneViewModel
import app.dialog3.BottomSheetShowListener
import app.dialog3.TimeZoneListClickListener
import app.ui.applyBottomMarginInset
import app.ui.bindSearch
import app.ui.clearText
import app.ui.hideShimmerLayout
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.showShimmerLayout
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogSelectTimeZoneBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import timezone.ui.TimeZoneAdapter

@AndroidEntryPoint
class SelectTimeZoneDialog : Hilt_SelectTimeZoneDialog<DialogSelectTimeZoneBinding>(DialogSelectTimeZoneBinding::inflate) {
    override val viewModel: TimeZoneViewModel by viewModels()

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.setTimeZoneBTN.setOnSingleClick {
            // Only the first item with isSelected is used; with no selection the tap does nothing
            // and the dialog stays open.
            viewModel.timeZones.value?.firstOrNull { it.isSelected }?.let {
                // Receivers of "selected_timezone_result" must read the id under this same key.
                val bundle = bundleOf("time.zone" to it.id)
                viewModel.publishResult(bundle, "selected_timezone_result")
                viewModel.dismissDialog()
            }
        }
        binding.searchET.bindSearch(viewLifecycleOwner) {
            viewModel.searchTimeZones(it)
        }
        binding.searchLayout.setEndIconOnClickListener(TimeZoneListClickListener(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            timeZones.observe(this@SelectTimeZoneDialog) {
                timeZoneAdapter.submitList(it)
            }
            hasSelection.observe(this@SelectTimeZoneDialog) {
                binding.setTimeZoneBTN.isVisible = it
            }
            clearSearchEvent.observe(this@SelectTimeZoneDialog) {
                binding.searchET.clearText()
            }
            showShimmerEvent.observe(this@SelectTimeZoneDialog) {
                binding.shimmerLayout.showShimmerLayout()
            }
            hideShimmerEvent.observe(this@SelectTimeZoneDialog) {
                binding.shimmerLayout.hideShimmerLayout()
            }
        }
    }

    // Toggles the tapped time zone and unselects all others
    private val timeZoneAdapter = TimeZoneAdapter { item ->
        val timeZones = viewModel.timeZones
        // Before the list has a value, taps are ignored.
        timeZones.value?.let { list ->
            val updated = list.map {
                // For example, with [A selected, B], tapping B gives [A off, B on], and tapping B
                // again turns every item off.
                if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it.copy(isSelected = false)
            }
            // Assigning a new list triggers the timeZones observer, which resubmits it to the
            // adapter.
            timeZones.value = updated
            // Recomputed after every tap so the confirm button hides once the tapped item is
            // toggled off.
            viewModel.hasSelection.value = updated.any { it.isSelected }
        }
    }

    override fun setupClickListeners() {
        binding.timeZoneRV.setupVerticalList(timeZoneAdapter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }
}

/*
 * Shows a searchable list of phone number regions in a bottom sheet and returns the picked region
 * as a result. Text typed in the search field goes into the view model's query, and each filtered
 * list it emits is handed to the adapter. A tap on the search field is sent as a search request,
 * and each item of searchRequestFlow expands the sheet. The sheet's behavior is captured in
 * setupClickListeners, read by that collector, and cleared in onDestroyView.
 */
package com.solrolio.view.dialog.phoneNumberRegion

import adapters.RegionAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.solrolio.R
import com.solrolio.databinding.DialogPhoneNumberLocationPickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.bindSearch
import app.ui.runWhenStarted
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import kotlinx.coroutines.flow.filter
import app.ui.dialog2.ClearSearchClickListener
import app.ui.dialog2.SearchFocusListener
import app.ui.dialog2.TransparentDialogOnShow
import quarimex.viewmodel.PhoneNumberRegionViewModel

@AndroidEntryPoint
class PhoneNumberRegionPickerBottomSheetDialog :
    Hilt_PhoneNumberRegionPickerBottomSheetDialog<DialogPhoneNumberLocationPickerBinding>(
        DialogPhoneNumberLocationPickerBinding::inflate,
    ) {

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override val viewModel: PhoneNumberRegionViewModel by viewModels()

    /**
     * Choosing a row posts the region in a bundle under "key.phone.number.region" with the result
     * key "result.phone.number.region", then calls notifyEvent.
     */
    private val regionAdapter = RegionAdapter { phoneNumberRegion ->
        viewModel.postResult(
            bundleOf("key.phone.number.region" to phoneNumberRegion),
            "result.phone.number.region"
        )
        viewModel.notifyEvent()
    }

    override fun onViewReady() = with(binding) {
        searchET.bindSearch(viewLifecycleOwner) { query ->
            viewModel.searchQueryInput.value = query
        }
        inputLayout.setEndIconOnClickListener(ClearSearchClickListener(this@PhoneNumberRegionPickerBottomSheetDialog))
        searchET.setOnSingleClick {
            // trySend does not suspend, so if the channel cannot take the value right now, this
            // click is dropped.
            viewModel.searchRequests.trySend(Unit)
        }
        searchET.onFocusChangeListener = SearchFocusListener(this@PhoneNumberRegionPickerBottomSheetDialog)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            viewLifecycleOwner.runWhenStarted {
                filteredRegions.collect {
                    regionAdapter.submitList(it)
                }
            }
            viewLifecycleOwner.runWhenStarted {
                searchRequestFlow.collect {
                    // Stays null when the design_bottom_sheet view was not found or after
                    // onDestroyView, and then nothing happens.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            viewLifecycleOwner.runWhenStarted {
                // Only a query that differs from the field's text is written back, so setText does
                // not overwrite the user's own typing or reset the cursor.
                searchQuery
                    .filter { it != binding.searchET.text.toString() }
                    .collect { binding.searchET.setText(it) }
            }
        }
    }

    override fun setupClickListeners() = with(binding) {
        (dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
        }
        // Posting runs this after the current layout pass, once the view has been attached to its
        // parent.
        view?.post {
            // The sheet's parent grows to the full display height (the picker's case of
            // app.tasks2.ViewAdjustRunnable, whose other case is CameraX's and stays out of the build).
            val parent = view?.parent as View
            parent.layoutParams = parent.layoutParams.apply { height = resources.displayMetrics.heightPixels }
        }

        val context = binding.root.context
        regionsRv.setupVerticalList(
            regionAdapter,
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.divider_20dp_start_end_margin)?.let {
                    setDrawable(it)
                }
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(TransparentDialogOnShow(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference means the behavior of a destroyed view is not kept, and any later
        // expand request is ignored.
        bottomSheetBehavior = null
    }

}

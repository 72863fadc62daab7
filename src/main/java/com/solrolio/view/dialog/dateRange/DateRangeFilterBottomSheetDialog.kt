/*
 * Shows a bottom sheet for picking a start and end date and returns the chosen range, or a clear
 * request, to its caller. A tap on either date label posts a Pair of the current date in millis
 * and a picker title to the view model. The observers then open a date picker and write the picked
 * date back through updateDate, and the label observers show the new text. The filter button
 * checks that the end is not before the start before it posts the range.
 */
package com.solrolio.view.dialog.dateRange

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.solrolio.R
import com.solrolio.databinding.BsDialogDateRangeFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DateRangeSheetShowListener
import app.ui.setOnSingleClick
import app.ui.showDatePicker
import app.ui.daterange.DateRangeViewModel

@AndroidEntryPoint
class DateRangeFilterBottomSheetDialog :
    Hilt_DateRangeFilterBottomSheetDialog<BsDialogDateRangeFilterBinding>(BsDialogDateRangeFilterBinding::inflate) {

    /**
     * by viewModels() scopes this view model to this dialog fragment, so the picker selections and
     * texts live only as long as the sheet.
     */
    override val viewModel: DateRangeViewModel by viewModels()

    override fun setupClickListeners() {
        binding.cancelTV.setOnSingleClick {
            viewModel.notifyEvent()
        }

        // The tap only posts a value; the picker itself opens from the dateFromSelection observer.
        binding.selectedStartDateTV.setOnSingleClick {
            val minFrom = viewModel.dateRange.dateFrom
            val minTimestamp = viewModel.dateTimeUtils.parseDefaultMillis(minFrom)
            // second value is the string resource id of the picker title
            viewModel.dateFromSelection.value =
                Pair(minTimestamp, R.string.date_range_select_start_date)
        }

        binding.selectedEndDateTV.setOnSingleClick {
            val minTo = viewModel.dateRange.dateTo
            val minTimestamp = viewModel.dateTimeUtils.parseDefaultMillis(minTo)
            // second value is the string resource id of the picker title
            viewModel.dateToSelection.value =
                Pair(minTimestamp, R.string.date_range_select_end_date)
        }

        binding.filterBtn.setOnSingleClick {
            viewModel.apply {
                val dateRangeSelected = dateRange

                // The test is strictly less-than, so equal dates pass: a range of the same day on
                // both ends gives equal millis and is posted.
                if (dateTimeUtils.serverDateToMillis(dateRangeSelected.dateTo) <
                    dateTimeUtils.serverDateToMillis(dateRangeSelected.dateFrom)
                ) {
                    // end date before start date: title and message string resource ids
                    showStatusSnackbar(R.string.str_toast_date_validation_title, R.string.str_toast_date_validation_message, true)
                    // Leaving the apply block here skips both postResult and notifyEvent, so an
                    // invalid range is never sent.
                    return@apply
                }

                // The caller must listen on the request key "key.date.range.filter.selected" and
                // read "key.date.range.filter"; both strings have to match exactly.
                postResult(
                    bundleOf(
                        "key.date.range.filter" to dateRangeSelected
                    ), "key.date.range.filter.selected"
                )
                notifyEvent()
            }
        }

        binding.clearTV.setOnSingleClick {
            viewModel.apply {
                // Clearing sends only a true flag under its own keys and leaves dateRange as it
                // is.
                postResult(
                    bundleOf(
                        "key.clear.date.range.filter" to true
                    ), "key.clear.date.range.filter.selected"
                )
                notifyEvent()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            dateFromText.observe(this@DateRangeFilterBottomSheetDialog) {
                binding.selectedStartDateTV.text = it
            }
            dateToText.observe(this@DateRangeFilterBottomSheetDialog) {
                binding.selectedEndDateTV.text = it
            }
            dateFromSelection.observe(this@DateRangeFilterBottomSheetDialog) {
                // The boolean tells updateDate which end changed: false for the start picker here,
                // true for the end picker below.
                pair -> showDatePicker(pair.first, pair.second) {
                    viewModel.updateDate(it, false)
                }
            }
            dateToSelection.observe(this@DateRangeFilterBottomSheetDialog) {
                pair -> showDatePicker(pair.first, pair.second) {
                    viewModel.updateDate(it, true)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DateRangeSheetShowListener(this))
        return dialog
    }

}

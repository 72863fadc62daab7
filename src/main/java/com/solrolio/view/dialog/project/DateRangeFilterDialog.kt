/*
 * Shows a bottom sheet for choosing a start and end date, then posts the chosen range as a filter
 * result. Tapping a date field stores the current time in startMillis or endMillis. The matching
 * observer then opens a MaterialDatePicker preselected at that time and passes a confirmed pick to
 * the view model, whose startDate and endDate texts fill the fields. Confirm commits the dates,
 * replaces unset ones with now and posts them under "key.action.filters.update"; clear posts an
 * empty bundle under the same key.
 */
package com.solrolio.view.dialog.project

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogProjectDateRangeFilterBinding
import com.solrolio.entity.project.ProjectDateRangeFilter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import app.daterange.DateRangeViewModel
import norlenix.BottomSheetShowListener
import app.ui.setOnSingleClick

@AndroidEntryPoint
class DateRangeFilterDialog : Hilt_DateRangeFilterDialog<DialogProjectDateRangeFilterBinding>(
    DialogProjectDateRangeFilterBinding::inflate,
) {

    /**
     * viewModels() scopes the view model to this fragment, so the dates last as long as the dialog
     * fragment does.
     */
    override val viewModel: DateRangeViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            startDate.observe(this@DateRangeFilterDialog) {
                binding.startDateFilter.text = it
            }
            endDate.observe(this@DateRangeFilterDialog) {
                binding.endDateFilter.text = it
            }
            // Every value set on startMillis opens a new picker, even a repeated one, so each tap
            // on the field shows one picker.
            startMillis.observe(this@DateRangeFilterDialog) { startDate ->
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(2132017801)
                    .setSelection(startDate)
                    .build()
                picker.show(childFragmentManager, MaterialDatePicker::class.java.getCanonicalName())
                // Only the positive button calls this listener; dismissing the picker any other
                // way skips onStartDatePicked.
                picker.addOnPositiveButtonClickListener { selection ->
                    viewModel.onStartDatePicked(selection)
                }
            }
            endMillis.observe(this@DateRangeFilterDialog) { endDate ->
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(2132017800)
                    .setSelection(endDate)
                    .build()
                picker.show(childFragmentManager, MaterialDatePicker::class.java.getCanonicalName())
                picker.addOnPositiveButtonClickListener { selection ->
                    viewModel.onEndDatePicked(selection)
                }
            }
            // Confirm is enabled only while isStartPickerOpen is true, and clear is visible only
            // while isEndPickerOpen is true.
            isStartPickerOpen.observe(this@DateRangeFilterDialog) { isOpen ->
                binding.confirmButton.isEnabled = isOpen
            }
            isEndPickerOpen.observe(this@DateRangeFilterDialog) { isOpen ->
                binding.clear.visibility = if (isOpen) View.VISIBLE else View.GONE
            }
        }
    }

    override fun setupClickListeners() {
        with(binding) {
            cancel.setOnSingleClick {
                viewModel.notifyEvent()
            }
            startDateFilter.setOnSingleClick {
                viewModel.startMillis.value = System.currentTimeMillis()
            }
            endDateFilter.setOnSingleClick {
                viewModel.endMillis.value = System.currentTimeMillis()
            }
            confirmButton.setOnSingleClick {
                viewModel.commitDates()
                // These checks run after commitDates, so they see the committed values; 0 counts
                // as unset and becomes the current time, e.g. picking only an end date yields a
                // start of now.
                if (viewModel.selectedStartMillis == 0L) {
                    viewModel.selectedStartMillis = System.currentTimeMillis()
                }
                if (viewModel.selectedEndMillis == 0L) {
                    viewModel.selectedEndMillis = System.currentTimeMillis()
                }
                // ProjectDateRangeFilter receives the end millis as its first argument and the
                // start millis as its second.
                viewModel.postResult(
                    bundleOf(
                        "project.filter.date.range" to ProjectDateRangeFilter(
                            viewModel.selectedEndMillis,
                            viewModel.selectedStartMillis,
                        ),
                    ),
                    "key.action.filters.update",
                )
                viewModel.notifyEvent()
            }
            clear.setOnSingleClick {
                // Setting isEndPickerOpen to false makes the observer above hide this clear
                // button.
                viewModel.isEndPickerOpen.value = false
                viewModel.postResult(
                    bundleOf(),
                    "key.action.filters.update",
                )
                viewModel.notifyEvent()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(this))

        return dialog
    }
}

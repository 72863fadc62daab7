/*
 * A bottom sheet lets the user pick a pay period's start and end dates and one or more export file
 * formats, then passes them back through a result key. LiveData from the view model sets the date
 * labels, the visible format cards and whether the export button is enabled. Tapping a date label
 * puts a millis-and-title pair on a date event. That event's observer opens a date picker and
 * sends the chosen date back through updateDateRange. Export checks the date order before posting
 * the range and formats.
 */
package com.solrolio.view.dialog.exportFileFormat

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.export.viewmodel.PayPeriodExportViewModel
import app.ui.setOnSingleClick
import app.ui.showDatePicker
import com.solrolio.R
import com.solrolio.databinding.BsDialogExportDatesAndFileTypeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectDateAndTypeForExportFileBottomSheetDialog :
    Hilt_SelectDateAndTypeForExportFileBottomSheetDialog<BsDialogExportDatesAndFileTypeBinding>(BsDialogExportDatesAndFileTypeBinding::inflate) {

    override val expandedByDefault: Boolean = true
    override val viewModel: PayPeriodExportViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            startDateText.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { text ->
                binding.selectedStartDateTV.text = text
            }
            endDateText.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { text ->
                binding.selectedEndDateTV.text = text
            }
            exportViewVisible.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { visible ->
                binding.exportFileTypeLayer.isVisible = visible
            }
            fileTypeSelectorConfig.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { config ->
                binding.fileTypeSelector.binding.run {
                    quickBookCard.isVisible = config.showQuickBookCard
                    xlsxCard.isVisible = config.showXlsxCard
                    pdfCard.isVisible = config.showPdfCard
                }
            }
            exportEnabled.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { enabled ->
                binding.exportBtn.isEnabled = enabled
            }
            // The pair holds the millis the picker opens on and the title string resource. The
            // boolean passed to updateDateRange is false here and true in the end-date observer,
            // so it tells the view model which end of the range changes.
            startDateEvent.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { (millis, titleRes) ->
                showDatePicker(millis, titleRes) { selectedMillis ->
                    viewModel.updateDateRange(
                        selectedMillis, false
                    )
                }
            }
            endDateEvent.observe(this@SelectDateAndTypeForExportFileBottomSheetDialog) { (millis, titleRes) ->
                showDatePicker(millis, titleRes) { selectedMillis ->
                    viewModel.updateDateRange(selectedMillis, true)
                }
            }
        }
    }

    override fun setupClickListeners() {
        binding.cancelTV.setOnSingleClick {
            viewModel.notifyEvent()
        }

        binding.selectedStartDateTV.setOnSingleClick {
            with(viewModel) {
                // The picker opens on the range's current start date, converted to millis, rather
                // than on today.
                val startMillis =
                    dateTimeUtils.parseDefaultMillis(payPeriodRange.startDate)
                startDateEvent.value = Pair(
                    first = startMillis,
                    second = R.string.str_select_pay_period_start_date
                )
            }

        }
        binding.selectedEndDateTV.setOnSingleClick {
            with(viewModel) {
                val endDateMillis =
                    dateTimeUtils.parseDefaultMillis(payPeriodRange.endDate)
                endDateEvent.value = Pair(
                    first = endDateMillis,
                    second = R.string.str_select_pay_period_end_date
                )
            }
        }

        binding.exportBtn.setOnSingleClick {
            with(viewModel) {
                // Both stored dates go through the same conversion so they can be compared as
                // numbers.
                val endMillis = dateTimeUtils.serverDateToMillis(payPeriodRange.endDate)
                val startMillis = dateTimeUtils.serverDateToMillis(payPeriodRange.startDate)
                // The end date must not lie before the start date
                if (endMillis >= startMillis) {
                    openSettings()
                    // The bundle value is a single pair of the date range and the format list, so
                    // the receiver must unpack both from one key.
                    val bundle =
                        bundleOf("key.date.ranges.for.export" to (payPeriodRange to exportFormats))
                    postResult(bundle, "key.dates.for.export.selected")
                    // notifyEvent is also what the cancel button calls, so both successful export
                    // and cancel end by calling it after any result is posted.
                    notifyEvent()

                } else {
                    showStatusSnackbar(
                        R.string.str_toast_date_validation_message,
                        R.string.str_toast_date_validation_title,
                        true
                    )
                }
            }
        }
        // The selector reports the whole current selection on each change. An empty list, such as
        // after unchecking the last format, disables the export button.
        binding.fileTypeSelector.fileTypeChanged = { selectedFormats ->
            with(viewModel) {
                exportFormats = selectedFormats
                exportEnabled.value = selectedFormats.isNotEmpty()
            }
        }

    }

}

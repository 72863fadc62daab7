/*
 * Lets the user edit a punch's clock-in and clock-out times in a bottom sheet backed by
 * PunchEditViewModel. Each time selector rewrites the punch's time strings in place, always
 * keeping the date part from clock-in. Saving compares the current times with their "Outdated"
 * copies and posts the punch only if one differs. Both save and cancel end by signalling
 * resultEvent, whose observer dismisses the sheet.
 */
package com.solrolio.view.dialog.editTime

import android.app.Dialog
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.solrolio.databinding.BsDialogEditTimeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import app.dialog2.TransparentSheetShowListener
import app.ui.applyBottomMarginInset
import ui.isTrue
import app.ui.setOnSingleClick
import app.ui.signal
import util.convertDateFormat
import app.timeclock.viewmodel.PunchEditViewModel

@AndroidEntryPoint
class EditPunchTimeBottomSheetDialog : Hilt_EditPunchTimeBottomSheetDialog<BsDialogEditTimeBinding>(
    BsDialogEditTimeBinding::inflate,
) {

    override val viewModel: PunchEditViewModel by viewModels()

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.cancelBtn.setOnSingleClick {
            viewModel.resultEvent.signal()
        }

        binding.saveBtn.setOnSingleClick {
            with(viewModel) {
                // Picking a time and then picking the original again leaves isEdited false, so
                // nothing is posted.
                punch.isEdited = (punch.clockedInAt != punch.clockedInAtOutdated) || (punch.clockedOutAt != punch.clockedOutAtOutdated)
                if (punch.isEdited.isTrue()) {
                    // Posts a copy of the punch rather than the view model's own object.
                    val bundle = bundleOf("extra.punch" to punch.copy())
                    postResult(bundle, "key.punches.time.changed")
                }
                // Runs whether or not anything changed, so save with no edits closes the sheet
                // like cancel.
                resultEvent.signal()
            }
        }

        binding.clockInSelector.onTimeSelected = {
            with(viewModel) {
                val date = punch.clockedInAt?.substringBefore("T")
                // The selector's long time format is converted to the server format, then joined
                // to the date part before "T".
                val time = it.convertDateFormat(dateTimeUtils.longTimeFormat, dateTimeUtils.serverLongFormat)
                punch.clockedInAt = date + "T" + time
                // Keep the clock-out time on the clock-in date.
                val date2 = punch.clockedInAt?.substringBefore("T")
                // Only the time after "T" is kept: clock-in "D2T09:00" with clock-out "D1T17:00"
                // gives clock-out "D2T17:00".
                val time2 = punch.clockedOutAt?.substringAfter("T")
                // Skipped when there is no clock-out yet.
                if (time2 != null) punch.clockedOutAt = date2 + "T" + time2
            }
        }

        binding.clockOutSelector.onTimeSelected = {
            with(viewModel) {
                // Clock-out takes clock-in's date, so the punch never spans two dates.
                val date = punch.clockedInAt?.substringBefore("T")
                val time = it.convertDateFormat(dateTimeUtils.longTimeFormat, dateTimeUtils.serverLongFormat)
                punch.clockedOutAt = date + "T" + time
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            resultEvent.observe(this@EditPunchTimeBottomSheetDialog) {
                dismiss()
            }
            clockedInText.observe(this@EditPunchTimeBottomSheetDialog) {
                binding.clockInSelector.setTime(it!!)
            }
            clockedOutText.observe(this@EditPunchTimeBottomSheetDialog) {
                binding.clockOutSelector.setTime(it!!)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(TransparentSheetShowListener())
        return dialog
    }
}

/*
 * Shows a bottom sheet listing time reminder types from the view model's reminderItems. Tapping a
 * row stores that type on the view model and refreshes the list, and the confirm button publishes
 * the stored type as a result before navigating back. The dialog is created as a BottomSheetDialog
 * with a show listener attached.
 */
package com.solrolio.view.dialog.timeReminder

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import timereminder.adapter.TimeReminderListAdapter
import com.solrolio.databinding.BsDialogSelectTimeReminderBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import reminder.TimeReminderViewModel
import app.reminder.TimeReminderShowListener
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

@AndroidEntryPoint
class SelectTimeReminderBottomSheetDialog :
    Hilt_SelectTimeReminderBottomSheetDialog<BsDialogSelectTimeReminderBinding>(
        BindingInflater
    ) {
    override val viewModel by viewModels<TimeReminderViewModel>()
    /**
     * Sets the selection before calling updateTimeReminders, so the refresh uses the new type.
     * Confirm later reads this same field.
     */
    private val adapter = TimeReminderListAdapter { timeReminderType ->
        viewModel.selectedTimeReminderType = timeReminderType
        viewModel.updateTimeReminders()
    }

    override fun onViewReady() {
        // binding is nullable, and !! throws if it is called without a view.
        binding!!.confirmBtn.setOnSingleClick {
            // Receivers need both keys: the result key and "key_time_reminder" inside the bundle.
            viewModel.sendResult(
                bundleOf("key_time_reminder" to viewModel.selectedTimeReminderType),
                "key.time.reminder.type.selected"
            )
            viewModel.navigateBack()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each list emitted by reminderItems replaces the adapter's contents.
        viewModel.reminderItems.observe(this, adapter::submitList)
    }

    override fun setupClickListeners() {
        binding!!.timeReminderRV.setupVerticalList(adapter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            val showListener = TimeReminderShowListener(this@SelectTimeReminderBottomSheetDialog)
            setOnShowListener(showListener)
        }
}

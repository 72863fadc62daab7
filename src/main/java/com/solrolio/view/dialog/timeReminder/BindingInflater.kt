/*
 * Provides the binding inflation step as a function object: invoking it with a LayoutInflater
 * inflates BsDialogSelectTimeReminderBinding for the time reminder bottom sheet.
 */
package com.solrolio.view.dialog.timeReminder

import android.view.LayoutInflater
import com.solrolio.databinding.BsDialogSelectTimeReminderBinding

object BindingInflater : (LayoutInflater) -> BsDialogSelectTimeReminderBinding {
    override fun invoke(p1: LayoutInflater): BsDialogSelectTimeReminderBinding {
        return BsDialogSelectTimeReminderBinding.inflate(p1)
    }
}

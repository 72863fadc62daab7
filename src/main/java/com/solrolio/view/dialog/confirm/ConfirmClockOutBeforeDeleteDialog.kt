/*
 * Confirmation dialog asking whether to clock out before the current entry is deleted, with its
 * title, message and clock-out and cancel labels given as string resources.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import app.confirm.ClockOutConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmClockOutBeforeDeleteDialog : Hilt_ConfirmClockOutBeforeDeleteDialog() {

    private val viewModelDelegate = viewModels<ClockOutConfirmViewModel>()

    override fun getTitleResId(): Int = R.string.editing_delete_current_entry_question

    override fun getMessageResId(): Int = R.string.stopping_the_timer

    override fun getYesLabelRes(): Int = R.string.clock_out

    override fun getCancelLabelRes(): Int = R.string.cancel

    /**
     * Both getters read the same fragment-scoped view model, created lazily on first access, so
     * one instance fills both roles.
     */
    override val baseViewModel: EventViewModel
        get() = viewModelDelegate.value

    override val viewModel: SpanPropertiesViewModel
        get() = viewModelDelegate.value
}

package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.DeleteTaskViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmDeleteTaskDialog : BaseConfirmDialog() {
    private val viewModel by viewModels<DeleteTaskViewModel>()


    override fun getViewModel(): SpanPropertiesViewModel = viewModel
    override fun getBaseViewModel(): EventViewModel = viewModel

    /**
     * Title and message come from popup_ resources, not the dialog_confirm_ strings the crew and
     * note dialogs use.
     */
    override fun getTitleResId(): Int = R.string.popup_delete_task_title

    override fun getMessageResId(): Int = R.string.popup_delete_task_msg

}

/*
 * Asks the user to confirm deleting a task, giving the Hilt-generated base dialog a
 * fragment-scoped view model and the task popup's title and message strings.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.confirm.DeleteTaskViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmDeleteTaskDialog : Hilt_ConfirmDeleteTaskDialog() {
    override val viewModel by viewModels<DeleteTaskViewModel>()


    /**
     * Reads viewModel on each access, so the lazy delegate creates the instance only once.
     */
    override val baseViewModel: EventViewModel get() = viewModel

    override fun getTitleResId(): Int = R.string.popup_delete_task_title

    override fun getMessageResId(): Int = R.string.popup_delete_task_msg

}

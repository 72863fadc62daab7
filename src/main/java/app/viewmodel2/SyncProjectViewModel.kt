/*
 * Reads match and selected counts from the sync projects dialog arguments and formats them into a
 * message. It exposes both the plain message and a styled version of the message's first part. On
 * its event it posts an empty close result for the sync project dialog before the base handling.
 */
package app.viewmodel2

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.onboarding3.EventViewModel
import ui.syncprojects.SyncProjectsInfoDialogArgs

class SyncProjectViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
    savedStateHandle: SavedStateHandle
) : EventViewModel() {

    private val _message = MutableLiveData<String>()
    val message = _message

    private val _styledMessage = MutableLiveData<Any>()
    val styledMessage = _styledMessage

    init {
        val args = SyncProjectsInfoDialogArgs.SavedStateArgsFactory.fromSavedStateHandle(savedStateHandle)
        // The string resource receives matchCount then totalSelectedCount as its first and second
        // format arguments.
        val msg = resources.getString(
            2132017587,
            args.matchCount,
            args.totalSelectedCount
        )

        _message.value = msg

        // Only the text before the first comma is styled. For example, "3 of 5 matched, tap" gives
        // "3 of 5 matched", and a message without a comma is styled whole.
        SpanPropertiesFactory.createSpanProperties(
            spanPropertiesBuilder,
            msg.substringBefore(",")
        ).also { _styledMessage.value = it }
    }

    override fun notifyEvent() {
        postResult(bundleOf(), "key.sync.project.dialog.close")
        super.notifyEvent()
    }
}

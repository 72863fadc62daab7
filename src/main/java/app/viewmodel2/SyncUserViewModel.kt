/*
 * Mirrors SyncProjectViewModel with its own string resource and close key, reading the same
 * SyncProjectsInfoDialogArgs. The formatted count message is exposed plain and with its first part
 * styled.
 */
package app.viewmodel2

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.onboarding3.EventViewModel
import ui.syncprojects.SyncProjectsInfoDialogArgs

class SyncUserViewModel(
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
            2132017589,
            args.matchCount,
            args.totalSelectedCount
        )

        _message.value = msg

        // substringBefore returns the whole message when it has no comma, so the styled text is
        // never empty unless the message is.
        SpanPropertiesFactory.createSpanProperties(
            spanPropertiesBuilder,
            msg.substringBefore(",")
        ).also { _styledMessage.value = it }
    }

    /**
     * The close result is posted before the inherited event handling runs.
     */
    override fun notifyEvent() {
        postResult(bundleOf(), "key.sync.user.dialog.close")
        super.notifyEvent()
    }
}

package app.onboarding2

import androidx.lifecycle.M_2

import app.onboarding3.BaseViewModel

/**
 * Its event holders carry Unit, so only the fact that one was posted matters.
 */
internal class EditScreenViewModel : BaseViewModel() {

    private val mutableTitle = M_2<String>()
    val title: M_2<String> = mutableTitle

    private val mutableSubtitle = M_2<String>()
    val subtitle: M_2<String> = mutableSubtitle

    private val mutableSaveEvent = M_2<Unit>()
    val saveEvent: M_2<Unit> = mutableSaveEvent

    private val mutableCancelEvent = M_2<Unit>()
    val cancelEvent: M_2<Unit> = mutableCancelEvent

    private val mutableDeleteEvent = M_2<Unit>()
    val deleteEvent: M_2<Unit> = mutableDeleteEvent

    private val mutableBackEvent = M_2<Unit>()
    val backEvent: M_2<Unit> = mutableBackEvent

    /**
     * A dismiss is emitted on every stop, whichever event came before it.
     */
    override fun onStop() {
        emitDismiss()
    }
}

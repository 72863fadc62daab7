package app.viewmodel

import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent

/**
 * ViewModel с одним событием без данных.
 */
class EventViewModel : BaseViewModel() {
    /**
     * The Unit payload only signals that the event happened.
     */
    val events = SingleLiveEvent<Unit>()
}

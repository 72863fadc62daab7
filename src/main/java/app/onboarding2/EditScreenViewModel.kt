/*
 * Holds LiveData for the edit screen's title and subtitle, plus one Unit-valued LiveData for each
 * user action: save, cancel, delete and back. When the view model stops, it calls emitDismiss from
 * BaseViewModel.
 */
package app.onboarding2

import androidx.lifecycle.MutableLiveData

import app.onboarding3.BaseViewModel

class EditScreenViewModel : BaseViewModel() {

    private val mutableTitle = MutableLiveData<String>()
    /**
     * Each public property is typed MutableLiveData and refers to the same object as its private
     * field, so observers can also write to it.
     */
    val title: MutableLiveData<String> = mutableTitle

    private val mutableSubtitle = MutableLiveData<String>()
    val subtitle: MutableLiveData<String> = mutableSubtitle

    private val mutableSaveEvent = MutableLiveData<Unit>()
    val saveEvent: MutableLiveData<Unit> = mutableSaveEvent

    private val mutableCancelEvent = MutableLiveData<Unit>()
    val cancelEvent: MutableLiveData<Unit> = mutableCancelEvent

    private val mutableDeleteEvent = MutableLiveData<Unit>()
    val deleteEvent: MutableLiveData<Unit> = mutableDeleteEvent

    private val mutableBackEvent = MutableLiveData<Unit>()
    val backEvent: MutableLiveData<Unit> = mutableBackEvent

    override fun onStop() {
        emitDismiss()
    }
}

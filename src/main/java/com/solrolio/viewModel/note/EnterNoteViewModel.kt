package com.solrolio.viewModel.note

import androidx.lifecycle.viewModelScope
import ga.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import ui.NoteBaseViewModel
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

class EnterNoteViewModel(
    analytics : AnalyticsTracker,
    dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    dispatcher: DispatcherProvider
) : NoteBaseViewModel(dateTimeUtils, appPreferences, dispatcher) {

    var userName:String = ""

    init {
        // With no stored user the name field keeps its default value, but both timestamps are
        // still set.
        appPreferences.user?.let {
            userNameState.value = it.name ?: ""
        }
        setUserNameTimestamp(System.currentTimeMillis())
        setNoteTimestamp(System.currentTimeMillis())
        viewModelScope.launch {
            delay(750)
            onEntryReady()
        }
        // Sent from init, so once per view model instance rather than on every redisplay of the
        // screen.
        analytics.track(AnalyticsEvent.MANUALLY_ADD_NOTE_SCREEN_APPEARED)

    }
}

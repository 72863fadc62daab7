/*
 * Drives the screen for writing a new note against a project. Construction prefills the author
 * from the stored user and stamps the entry state. It then calls onEntryReady after 750 ms and
 * records a screen-appeared analytics event. Submitting builds a NoteRequest from noteDate,
 * userName, the resolved project id and punch ids, and runs it through ClockRepository.apiCall. On
 * success it broadcasts the note on noteChanges and returns to the previous screen.
 */
package com.solrolio.viewModel.note

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sync2.AddNoteLambda
import app.sync2.ClockRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.NoteRequest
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
    dispatcher: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val noteRepository: ClockRepository
) : NoteBaseViewModel(dateTimeUtils, appPreferences, dispatcher) {

    var userName:String = ""

    init {
        // With no stored user the name state is left as the base class set it.
        appPreferences.user?.let {
            userNameState.value = it.name ?: ""
        }
        setUserNameTimestamp(System.currentTimeMillis())
        setNoteTimestamp(System.currentTimeMillis())
        viewModelScope.launch {
            delay(750)
            onEntryReady()
        }
        analytics.track(AnalyticsEvent.MANUALLY_ADD_NOTE_SCREEN_APPEARED)

    }

    /**
     * Saves the typed note for the project (and the punch) the screen was opened for, hands the
     * saved note back under "note_entered" and closes; an error stays on the screen.
     */
    override fun onAddNoteClicked() {
        val punch = savedStateHandle.get<Punch>("punch")
        // The project id is tried in order: a non-empty "projectId" argument, then the punch's
        // projectId, then its project _id. If none is found the screen navigates back and no
        // request is sent.
        val projectId = savedStateHandle.get<String>("projectId")?.takeIf { it.isNotEmpty() }
            ?: punch?.projectId ?: punch?.project?._id ?: return navigateBack()
        // For example, a punch with id "p1" and linkedEvsaRia ["a", "b"] gives ["p1", "a", "b"];
        // an empty punch id is dropped.
        val punches = listOfNotNull(punch?.id?.takeIf { it.isNotEmpty() }) +
            savedStateHandle.get<Array<String>>("linkedEvsaRia").orEmpty()
        showLoading()
        viewModelScope.launch {
            val request = NoteRequest(NewNote(noteDate, userName, projectId, punches))
            when (val result = noteRepository.apiCall(AddNoteLambda(noteRepository, request))) {
                is DataSourceResult.Success -> {
                    hideLoading()
                    // The screen still navigates back when the response carries no note, but then
                    // no result bundle is sent.
                    result.data?.note?.let {
                        noteRepository.noteChanges.tryEmit(it)
                        sendResult(bundleOf("entered_note" to it, "note_date" to noteDate), "note_entered")
                    }
                    navigateBack()
                }
                is DataSourceResult.Error -> {
                    hideLoading()
                    handleError(result.dataSourceError)
                }
                else -> hideLoading()
            }
        }
    }
}

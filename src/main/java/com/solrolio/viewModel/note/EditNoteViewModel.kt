/*
 * Opens an existing note for editing from the navigation argument "note" and seeds the shared
 * entry state held by NoteBaseViewModel. Construction validates and reads the argument, copies the
 * author name and note text into userNameState and noteState, and stamps both with the current
 * time. It then calls onEntryReady from viewModelScope after a 750 ms delay.
 */
package com.solrolio.viewModel.note

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.note.Note
import ga.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import ui.NoteBaseViewModel
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

class EditNoteViewModel(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    dispatcher: DispatcherProvider
) : NoteBaseViewModel(dateTimeUtils, appPreferences, dispatcher) {

    val note: Note

    init {
        // A missing key fails construction at once, while a key that is present but holds null is
        // rejected separately when the value is read.
        if (!savedStateHandle.contains("note")) {
            throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Note::class.java) && !Serializable::class.java.isAssignableFrom(Note::class.java)) {
            throw UnsupportedOperationException(Note::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        note = savedStateHandle.get<Note>("note")
            ?: throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")

        userNameState.value = note.userName ?: ""
        setUserNameTimestamp(System.currentTimeMillis())

        noteState.value = note.note ?: ""
        setNoteTimestamp(System.currentTimeMillis())
        viewModelScope.launch {
            delay(750)
            onEntryReady()
        }
    }
}

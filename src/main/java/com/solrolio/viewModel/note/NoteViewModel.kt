/*
 * Shows a single note read from the "note" navigation argument by filling the shared name, date
 * and text state of NoteBaseViewModel. Unlike the edit screen it sets no timestamps and does not
 * call onEntryReady, so construction only validates the argument and copies values.
 */
package com.solrolio.viewModel.note

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.note.Note
import ga.DispatcherProvider
import java.io.Serializable
import ui.NoteBaseViewModel
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

class NoteViewModel(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    dispatcher: DispatcherProvider
) : NoteBaseViewModel(dateTimeUtils, appPreferences, dispatcher) {

    val note: Note

    init {
        if (!savedStateHandle.contains("note")) {
            throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
        }
        // Construction fails when Note is neither Parcelable nor Serializable, since saved state
        // could not carry it.
        if (!Parcelable::class.java.isAssignableFrom(Note::class.java) && !Serializable::class.java.isAssignableFrom(Note::class.java)) {
            throw UnsupportedOperationException(Note::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        note = savedStateHandle.get<Note>("note")
            ?: throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")

        userNameState.value = note.userName ?: ""
        // The note's date is parsed with the server format and rendered in the zone returned by
        // dateTimeUtils.currentZone.
        dateState.value = DateTimeHelper.formatServerDate(
            note.date,
            serverFormat = dateTimeUtils.serverFormat,
            zone = dateTimeUtils.currentZone()
        )
        noteState.value = note.note ?: ""
    }
}

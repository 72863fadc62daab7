/*
 * Passes its four dependencies by name to the NoteEditorViewModel constructor and adds no members
 * of its own, so all behaviour comes from that base class.
 */
package app.notes2

import app.core.DateTimeHelper
import app.media.capture.DatePickerConstraints
import app.preferences.flow.AppPreferences
import app.sync2.ClockRepository

class NoteViewModel(
    dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    constraintsProvider: DatePickerConstraints,
    noteRepository: ClockRepository
): NoteEditorViewModel(
    dateTimeUtils = dateTimeUtils,
    appPreferences = appPreferences,
    constraintsProvider = constraintsProvider,
    noteRepository = noteRepository
)

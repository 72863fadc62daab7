package app.notes2

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.media.capture.DatePickerConstraints
import app.note.nav.EditNoteFragmentArgs
import app.preferences.flow.AppPreferences
import app.sync2.ClockRepository
import app.sync2.FetchUserByIdLambda
import app.sync2.ProjectFetchLambda
import app.sync2.PunchRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.NoteFlowType
import kotlinx.coroutines.launch

/**
 * The edit-note screen: the note from the navigation arguments, its linked punches and how the
 * edit ends for the screen it came from (noteEditingMode).
 */
class EditNoteViewModel(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    constraintsProvider: DatePickerConstraints,
    noteRepository: ClockRepository,
    val punchRepository: PunchRepository,
) : NoteEditorViewModel(dateTimeUtils, appPreferences, constraintsProvider, noteRepository) {

    private val args = EditNoteFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val note: Note = args.note

    val noteEditingMode: NoteFlowType = args.noteFlow

    /** The punches linked to the note; the screen's detach button removes them from here. */
    val punches = ArrayList<Punch>()

    val linkedPunches = MutableLiveData<List<Punch>>()

    val linkedPunchGroupVisible = MutableLiveData<Boolean>()

    val dateVisible = MutableLiveData<Boolean>()

    val selectedDateVisible = MutableLiveData<Boolean>()

    val saveChangesEnabled = MutableLiveData<Boolean>()

    val dateConstraintsProvider: DatePickerConstraints = constraintsProvider

    init {
        setUser(note.user.toBaseUser())
        setStringDate(note.date)
        setDisplayDate(note.date)
        setMessage(note.note)
        // Only a note being added with a manual time entry may get another date.
        val dateEditable = noteEditingMode == NoteFlowType.ADD_TIME_EDIT_NOTE
        selectedDateVisible.value = dateEditable
        dateVisible.value = !dateEditable
        message.observeForever { saveChangesEnabled.value = !it.isNullOrBlank() }
        val punch = args.punch
        if (punch != null) {
            punches.add(punch)
            linkedPunches.value = punches.toList()
            linkedPunchGroupVisible.value = true
        } else if (note.punchesIds.isNotEmpty()) {
            showLoading()
            viewModelScope.launch { PunchLoader(this@EditNoteViewModel).loadPunches() }
        }
    }

    /**
     * Deletes the note the dialog confirmed, then closes the editor, telling the screen below.
     */
    fun loadNote(noteId: String) {
        showLoading()
        viewModelScope.launch {
            when (val result = noteRepository.apiCall(ProjectFetchLambda(noteRepository, noteId))) {
                is DataSourceResult.Success -> reload(noteId)
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }

    /**
     * The note is gone: the screen below is told under "note_deleted" and the editor closes.
     */
    fun reload(noteId: String) {
        postResult(bundleOf("deleted_note" to true, "note.id" to noteId), "note_deleted")
        hideLoading()
        finishEditing()
    }

    fun finishEditing() = navigateBack()

    /**
     * The server's copy of the saved note goes back to the screen below under "note_edited".
     */
    fun setSavedNote(saved: Note?) = onNoteSaved(this, saved)

    companion object {
        fun onNoteSaved(owner: EditNoteViewModel, saved: Note?) {
            owner.postResult(bundleOf("edited_note" to (saved ?: owner.note)), "note_edited")
            owner.hideLoading()
            owner.finishEditing()
        }
    }
}

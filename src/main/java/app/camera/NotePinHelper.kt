package app.camera

import app.preferences.flow.AppPreferences
import com.solrolio.entity.note.Note

/**
 * Keeps the ids of the notes the user pinned, stored in preferences under "pinned_notes", and
 * marks loaded notes with them.
 */
class NotePinHelper(val appPreferences: AppPreferences) {

    val pinnedNoteIds: MutableSet<String> =
        appPreferences.preferences.getStringSet("pinned_notes", null)?.toMutableSet() ?: mutableSetOf()

    /**
     * Sets isPinned on every note from the stored ids and returns them in a new list.
     */
    fun markPinnedNotes(notes: List<Note>): ArrayList<Note> =
        notes.mapTo(ArrayList(notes.size)) { it.apply { isPinned = _id in pinnedNoteIds } }
}

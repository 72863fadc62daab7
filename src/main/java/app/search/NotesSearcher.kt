package app.search

import com.solrolio.entity.note.Note

/**
 * The notes search: keeps the project's notes and the last query, and gives the notes whose text
 * or author contains the query.
 */
class NotesSearcher {

    val notes = mutableListOf<Note>()

    var query: String = ""
        private set

    /** Loads the project's notes into [notes]; run when a search finds none loaded yet. */
    var reloadCallback: (suspend () -> Unit)? = null

    suspend fun searchOrReloadData(query: String): MutableList<Note> {
        this.query = query
        if (notes.isEmpty()) reloadCallback?.invoke()
        return applyDateFilter()
    }

    /** The loaded notes that match the last query; none while the query is blank. */
    fun applyDateFilter(): MutableList<Note> {
        val text = query.trim()
        if (text.isEmpty()) return mutableListOf()
        return notes.filter {
            it.note.contains(text, ignoreCase = true) ||
                it.user.userName.contains(text, ignoreCase = true)
        }.toMutableList()
    }
}

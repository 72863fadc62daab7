/*
 * Fetches the project's notes through a LookupLambda, marks pinned notes, keeps the marked list in
 * allNotes and publishes the grouped list items.
 */
package app.notes2

import app.sync2.LookupLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.NotesResponse

internal suspend fun NoteListViewModel2.loadNotes() {
    val result = noteRepository.apiCall(
        LookupLambda(
            noteRepository,
            projectArgs.projectId,
            null,
            null,
        ),
    )
    when (result) {
        is DataSourceResult.Success -> {
            (result.data as NotesResponse?)?.run {
                // Inside this run block the receiver is the NotesResponse, so success, message and
                // notes refer to the response's fields.
                when (success) {
                    true -> {
                        val markedNotes = notesHelper.markPinnedNotes(notes)
                        allNotes = markedNotes
                        buildListItems(markedNotes).also {
                            // The label is needed because plain notes would resolve to the
                            // response's notes, not the view model's LiveData.
                            this@loadNotes.notes.postValue(it)
                        }
                    }
                    else -> showToast(message)
                }
            }
            // Loading is cleared after any Success result, including one whose success flag is not
            // true; on Error only handleError runs.
            loading.value = false
            hideLoading()
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}

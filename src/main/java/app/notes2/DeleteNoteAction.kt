/*
 * Asks the repository to run a ProjectFetchLambda keyed by the given note id, then reloads the
 * note list on success or passes the error to handleError.
 */
package app.notes2

import app.sync2.ProjectFetchLambda
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun NoteListViewModel2.deleteNote(noteId: String) {
    val result = noteRepository.apiCall(
        ProjectFetchLambda(
            repository = noteRepository,
            key = noteId,
        ),
    )
    when (result) {
        is DataSourceResult.Success -> viewModelScope.launch {
            loadNotes()
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}

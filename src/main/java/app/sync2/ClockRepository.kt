package app.sync2

import app.api.NotesApi
import app.datasource.NetworkDataSource
import app.media.capture.NetworkStateMonitor
import com.solrolio.entity.note.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The base data source gets the IO dispatcher and this network monitor.
 */
class ClockRepository(
    networkStateProvider: NetworkStateMonitor, val apiService: NotesApi
) : NetworkDataSource(
    ioDispatcher = Dispatchers.IO,
    networkStateProvider = networkStateProvider
) {
    /** Notes as they are saved, for the screens that show the note of a punch (PunchEditViewModel). */
    val noteChanges = MutableSharedFlow<Note>(extraBufferCapacity = 1)
}

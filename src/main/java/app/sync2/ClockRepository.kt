package app.sync2

import app.api.NotesApi
import app.datasource.NetworkDataSource
import app.media.capture.NetworkStateMonitor
import kotlinx.coroutines.Dispatchers

/**
 * The base data source gets the IO dispatcher and this network monitor.
 */
class ClockRepository(
    networkStateProvider: NetworkStateMonitor, val apiService: NotesApi
) : NetworkDataSource(
    defaultDispatcher = Dispatchers.IO,
    networkMonitor = networkStateProvider
)

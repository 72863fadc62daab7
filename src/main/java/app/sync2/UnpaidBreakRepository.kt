/*
 * Holds the unpaid-break API service and gives BaseDataSource Dispatchers.IO as its dispatcher.
 */
package app.sync2

import app.api.UnpaidBreakApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class UnpaidBreakRepository(val apiService: UnpaidBreakApi) : BaseDataSource(ioDispatcher = Dispatchers.IO)

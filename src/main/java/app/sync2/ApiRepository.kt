/*
 * Holds the API service and passes Dispatchers.IO to BaseDataSource as its I/O dispatcher.
 */
package app.sync2

import app.api.PeltaTixApi
import app.datasource.BaseDataSource

class ApiRepository(
  val apiService: PeltaTixApi,
) : BaseDataSource(
  ioDispatcher = kotlinx.coroutines.Dispatchers.IO,
)

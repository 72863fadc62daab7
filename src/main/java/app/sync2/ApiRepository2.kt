package app.sync2

import app.datasource.BaseDataSource
import app.api.PhotosApi
import kotlinx.coroutines.Dispatchers

/**
 * Gets Dispatchers.IO, the pool for blocking I/O, for the work BaseDataSource runs.
 */
class ApiRepository2(
    val apiService: PhotosApi
) : BaseDataSource(Dispatchers.IO)

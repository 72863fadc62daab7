/*
 * Holds the ThirdPartyApi that the sync extension calls use, and gives BaseDataSource
 * Dispatchers.IO.
 */
package app.sync2

import app.api.ThirdPartyApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class SyncRepository constructor(val syncService: ThirdPartyApi) : BaseDataSource(Dispatchers.IO)

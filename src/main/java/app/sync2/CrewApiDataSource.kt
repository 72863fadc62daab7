/*
 * Wraps a CrewApi in a BaseDataSource that runs its work on Dispatchers.IO.
 */
package app.sync2

import app.api.CrewApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class CrewApiDataSource(val api: CrewApi) : BaseDataSource(Dispatchers.IO)

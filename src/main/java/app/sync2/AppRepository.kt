/*
 * Exposes an AppConfigApi on a BaseDataSource constructed with Dispatchers.IO.
 */
package app.sync2

import app.api.AppConfigApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

class AppRepository(val appConfigs: AppConfigApi) :
    BaseDataSource(Dispatchers.IO) {
}

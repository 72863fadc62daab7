package app.region

import app.datasource.BaseDataSource
import app.di.AppContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class RegionViewModel(val context: AppContext): BaseDataSource(
    Dispatchers.IO
) {

    /**
     * This is the same IO dispatcher given to BaseDataSource, exposed for callers.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}

package app.region

import app.datasource.BaseDataSource
import app.di.AppContext
import kotlinx.coroutines.Dispatchers

class RegionViewModel(val context: AppContext): BaseDataSource(
    Dispatchers.IO
) {

    // BaseDataSource exposes the same IO dispatcher as ioDispatcher.
}

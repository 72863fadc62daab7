package app.sync2

import android.util.Log

suspend fun ProjectSyncer.deltaFetchCoroutine(): DataSourceResult<ProjectsMobileResponse> {
    Log.d(
        "xtgs",
        "Executing API call for DELTA fetch"
    )
    // Unlike the full fetch, no company ids are passed and no database fallback runs here.
    return performDeltaFetch2()
}

package app.sync2

import android.util.Log

suspend fun ProjectSyncer.fullFetchCoroutine(companyIds: Array<String>): DataSourceResult<ProjectsMobileResponse> {
    Log.d(
        "xtgs",
        "Executing API call for FULL fetch"
    )
    // Network full fetch; dbFallbackCoroutine reads the same companyIds from the local database
    // instead.
    return performFullFetch2(companyIds)
}

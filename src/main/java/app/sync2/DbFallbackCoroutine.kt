package app.sync2

import android.util.Log
import app.datasource.NetworkDataSource

suspend fun ProjectSyncer.dbFallbackCoroutine(companyIds: Array<String>): NetworkDataSource<ProjectsMobileResponse> {
    Log.d(
        "xtgs",
        "Fallback to DB for full fetch"
    )
    // Local-database path for the same companyIds a full fetch would send.
    return getProjectsFromDb(companyIds)
}

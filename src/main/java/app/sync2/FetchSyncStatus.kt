/*
 * Calls syncService.deleteQuickBooksConnection and passes its response through toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult

internal suspend fun SyncRepository.fetchSyncStatus() =
    syncService.deleteQuickBooksConnection().toDataSourceResult()

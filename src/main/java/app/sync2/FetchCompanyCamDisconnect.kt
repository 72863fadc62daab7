package app.sync2

import app.api.toDataSourceResult

/**
 * Removes the company's CompanyCam connection; like fetchSyncStatus for QuickBooks, the response
 * is mapped with toDataSourceResult and no dispatcher switch is added.
 */
internal suspend fun SyncRepository.fetchCompanyCamDisconnect() =
    syncService.deleteCompanyCamConnection().toDataSourceResult()

/*
 * Sends the request to syncService.exportQuickBooksTimesheet and returns the response converted by
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.QuickBookSyncRequest

internal suspend fun SyncRepository.submitQuickBookSync(quickBookSyncRequest: QuickBookSyncRequest) =
    syncService.exportQuickBooksTimesheet(quickBookSyncRequest).toDataSourceResult()

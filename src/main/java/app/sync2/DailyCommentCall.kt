/*
 * Posts a daily comment through the TravelTimeDataSource's workLogApi and returns the reply as a
 * DataSourceResult, without touching local storage.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.DailyCommentRequest

internal class DailyCommentCall(private val repository: TravelTimeDataSource, private val request: DailyCommentRequest) {
    suspend operator fun invoke() = repository.workLogApi.createDailyComment(request).toDataSourceResult()
}

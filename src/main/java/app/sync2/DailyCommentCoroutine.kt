package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.DailyCommentRequest

suspend fun TravelTimeDataSource.dailyCommentCoroutine(
    timesheetId: String,
    dailyCommentRequest: DailyCommentRequest
): DataSourceResult<List<TimeSheet>> {
    // The update targets one timesheetId, yet the reply is a list of timesheets.
    return toDataSourceResult(
        api.updateDailyComment(
            timesheetId = timesheetId,
            request = dailyCommentRequest
        )
    )
}

package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.DailyCommentRequest
import com.solrolio.entity.response.DailyCommentResponse

suspend fun TravelTimeDataSource.dailyCommentCoroutine(
    commentId: String,
    dailyCommentRequest: DailyCommentRequest
): DataSourceResult<DailyCommentResponse> {
    // The update targets one comment id, and the reply carries the updated comment.
    return workLogApi.updateDailyComment(
            commentId = commentId,
            requestBody = dailyCommentRequest
        ).toDataSourceResult()
}

package app.sync2

import app.api.WorkLogApi
import app.datasource.BaseDataSource
import com.solrolio.entity.request.DailyCommentRequest
import com.solrolio.entity.request.NoPunchInReasonRequest
import com.solrolio.entity.request.WorkLogXSLXRequest
import kotlinx.coroutines.Dispatchers

/**
 * The work log repository: work days of a user, daily comments, no-punch-in reasons, travel time
 * and the Excel export, each call made through [WorkLogApi] and wrapped by [apiCall].
 */
class TravelTimeDataSource(val workLogApi: WorkLogApi) : BaseDataSource(Dispatchers.IO) {

    suspend fun fetchFiltered(userId: String, dateFrom: String?, dateTo: String?, isForPdf: Boolean?) =
        apiCall { filteredQueryCoroutine(userId, dateFrom, dateTo, isForPdf) }

    suspend fun createDailyComment(request: DailyCommentRequest) = apiCall { DailyCommentCall(this, request)() }

    suspend fun updateDailyComment(id: String, request: DailyCommentRequest) =
        apiCall { dailyCommentCoroutine(id, request) }

    suspend fun createNoPunchInReason(userId: String?, request: NoPunchInReasonRequest) =
        apiCall(injectSubmitPunchReasonLambda(this, userId.orEmpty(), request))

    suspend fun updateNoPunchInReason(noPunchInReason: String, request: NoPunchInReasonRequest) =
        apiCall { NoPunchInReasonCall(this, noPunchInReason, request)() }

    suspend fun downloadXlsx(request: WorkLogXSLXRequest) = apiCall { workLogXlsxCoroutine(request) }
}

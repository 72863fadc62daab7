package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.NoPunchInReasonRequest

/**
 * Builds the suspend block that sends the no-punch-in reason for [punchId]
 * and wraps the response as a data-source result.
 */
fun injectSubmitPunchReasonLambda(
    geoDayRepository: TravelTimeDataSource,
    punchId: String,
    requestBody: NoPunchInReasonRequest,
) = suspend {
    // The API call runs only when the returned block is invoked, not when it is built.
    geoDayRepository.workLogApi.createNoPunchInReason(punchId, requestBody).toDataSourceResult()
}

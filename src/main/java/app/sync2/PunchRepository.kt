/*
 * Gives one access point to punch data: the punch API, the punch and request DAOs and a Json
 * instance, which the helper call objects in this package read. Operations that have a local
 * counterpart pass fetch two lambdas, a network side and a local side. Network-only operations go
 * through apiCall. A few others delegate straight to helper functions. conflictError turns a
 * conflict response's error body into a DataSourceResult.Error for those helpers.
 */
package app.sync2

import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import app.api.PunchApi
import app.api.toDataSourceResult
import app.datasource.NetworkDataSource
import app.errors.ErrorMessages
import app.errors.ErrorPayload
import app.media.capture.NetworkStateMonitor
import app.punch.dao.ClockInOutRequestDao
import app.punch.dao.InstantlyPunchRequestDao
import app.punch.dao.PunchDao
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ActivePunchResponse
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.PunchesResponse
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * The fields are public so that the helper call objects constructed here can reach the API, the
 * DAOs and the Json instance.
 */
public class PunchRepository(
    public val apiService: PunchApi,
    public val clockInOutRequestDao: ClockInOutRequestDao,
    public val instantlyPunchRequestDao: InstantlyPunchRequestDao,
    public val punchDao: PunchDao,
    networkStateProvider: NetworkStateMonitor,
    public val json: Json,
) :
    NetworkDataSource(Dispatchers.IO, networkStateProvider) {
    /**
     * The network side is ClockInOutLambda; the local side is emptyDBDataSuccess, so no stored
     * data backs a clock-in.
     */
    public suspend fun clockIn(clockInOutRequest: ClockInOutRequest): com.solrolio.datasource.core.DataSourceResult<ClockResponse> {
        return this.fetch(
            ClockInOutLambda(this@PunchRepository, clockInOutRequest),
            this::emptyDBDataSuccess
        )
    }

    /**
     * Same pairing as clockIn, but ClockInOutSyncAlt makes the network call.
     */
    public suspend fun clockOut(clockInOutRequest: ClockInOutRequest): com.solrolio.datasource.core.DataSourceResult<ClockResponse> {
        return this.fetch(
            ClockInOutSyncAlt(
                this@PunchRepository,
                clockInOutRequest
            ), this::emptyDBDataSuccess
        )
    }

    /**
     * The automatic (geofence) clock-in, sent to the auto endpoint; offline the local side answers
     * an empty success, as for clockIn.
     */
    public suspend fun autoClockIn(clockInOutRequest: ClockInOutRequest): com.solrolio.datasource.core.DataSourceResult<ClockResponse> {
        // Both sides are wrapped in lambdas, so each helper object is built only when fetch
        // invokes that side.
        return this.fetch(
            { ClockInOutSync(this@PunchRepository, clockInOutRequest)() },
            { ClockRepositoryRef(this@PunchRepository)() }
        )
    }

    /**
     * The automatic (geofence) clock-out, sent to the auto endpoint.
     */
    public suspend fun autoClockOut(clockInOutRequest: ClockInOutRequest): com.solrolio.datasource.core.DataSourceResult<*> {
        // The result type is star-projected, so callers get no typed payload from an automatic
        // clock-out.
        return this.fetch(
            { ClockInAction(this@PunchRepository, clockInOutRequest)() },
            { ClockRepositoryRefAlt(this@PunchRepository)() }
        )
    }

    /**
     * The user's open punches from the local database.
     */
    public suspend fun getActivePunches(userId: String) = lookupLambda2(this, userId)

    /**
     * Calls checkPhoneNumberLambda directly, with no fetch or apiCall wrapper, and returns its
     * MessageResponse result.
     */
    public suspend fun loadProjectPunches(projectId: String) : com.solrolio.datasource.core.DataSourceResult<com.solrolio.entity.response.MessageResponse> {
        return checkPhoneNumberLambda(
                this@PunchRepository,
                projectId
            )
    }

    /**
     * The network side is activePunchLookup and the local side is firstActivePunchLookup, both
     * keyed by the same project id.
     */
    public suspend fun syncPunches(projectID: String): com.solrolio.datasource.core.DataSourceResult<ActivePunchResponse> {
        return this.fetch(
            { activePunchLookup(
                this@PunchRepository,
                projectID
            ) }, { firstActivePunchLookup(this@PunchRepository, projectID) }
        )
    }

    public suspend fun fetchWithFallback(
        projectId: String?,
        pageNumber: Int?,
        start: String?,
        end: String?
    ): com.solrolio.datasource.core.DataSourceResult<PunchesResponse> {
        // Every filter is nullable and passed through unchanged, and the last FetchPunchesLambda
        // argument is always null here. The local side, fetchPunchesCoroutine, receives only
        // projectId, so the page number and the start and end range have no effect on that path.
        return this.fetch(FetchPunchesLambda(
            this@PunchRepository,
            projectId,
            pageNumber,
            start,
            end,
            null
        ), { fetchPunchesCoroutine(projectId) })
    }

    /** Time added by hand; overlapping punches come back with a 409 and are decoded (ManualAddPunchLambda). */
    public suspend fun addManualPunch(request: ManuallyAddPunchRequest): com.solrolio.datasource.core.DataSourceResult<*> =
        apiCall { ManualAddPunchLambda(this@PunchRepository, request)() }

    /**
     * Delegates to editPunchTimeLambda with no fetch or apiCall wrapper.
     */
    public suspend fun editPunchTime(request: EditPunchTimeRequest) =
        editPunchTimeLambda(this@PunchRepository, request)

    /** Deletes one punch (PunchSelectionHandler, OverlapSelectedHandler). */
    public suspend fun deletePunch(id: String) =
        apiCall { apiService.deletePunch(id).toDataSourceResult() }

    /** One punch by its id, from the network only. */
    public suspend fun getPunch(id: String) =
        apiCall { UserByIdLambda(this@PunchRepository, id)() }

    // Decodes the error body of a conflict response; falls back to a generic error when it cannot be parsed.
    public fun <T : ErrorPayload> conflictError(apiResponse: Response<*>, decodingStrategy: KSerializer<T>): com.solrolio.datasource.core.DataSourceResult.Error {
        // Only SerializationException is handled here. Any other exception raised while reading or
        // decoding the error body leaves the method.
        try {
            val data: T? =
                this.json.decodeFromString(decodingStrategy, apiResponse.errorBody()?.string() ?: "")
            // Only a payload that is also a BaseResponse can supply the message. Otherwise the
            // generic CONFLICT text is used, while the decoded payload is still attached to the
            // error.
            val baseResponse: com.solrolio.entity.base.BaseResponse? =
                if (data is com.solrolio.entity.base.BaseResponse) data as com.solrolio.entity.base.BaseResponse else null
            return com.solrolio.datasource.core.DataSourceResult.Error(
                com.solrolio.datasource.core.DataSourceError(
                    baseResponse?.message ?: ErrorMessages.messageFor(
                        ErrorType.CONFLICT
                    ),
                    com.solrolio.enums.ErrorType.CONFLICT,
                    data
                ),
                DataSourceType.API_SERVICE
            )
        } catch (exception: SerializationException) {
            // If decoding fails, the result is an UNSPECIFIED error with no payload. The
            // exception's localized message is kept as the extra detail.
            return com.solrolio.datasource.core.DataSourceResult.Error(
                com.solrolio.datasource.core.DataSourceError(
                    ErrorMessages.messageFor(com.solrolio.enums.ErrorType.UNSPECIFIED),
                    com.solrolio.enums.ErrorType.UNSPECIFIED,
                    null,
                    exception.localizedMessage
                ),
                DataSourceType.API_SERVICE
            )
        }
    }
}

package app.datasource

import app.media.capture.NetworkStateMonitor
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseResponse
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.NetworkState
import kotlinx.coroutines.CoroutineDispatcher

abstract class NetworkDataSource(
    ioDispatcher: CoroutineDispatcher,
    val networkStateProvider: NetworkStateMonitor
) : BaseDataSource(ioDispatcher) {

    // responses
    companion object {
        /**
         * Both helpers tag their results LOCAL_DB.
         */
        fun <T : BaseResponse> success(response: T) =
            DataSourceResult.Success(response, DataSourceType.LOCAL_DB)

        /**
         * Success with a null payload.
         */
        fun emptySuccess() =
            DataSourceResult.Success(null, DataSourceType.LOCAL_DB)
    }

    /**
     * The local side of a call that keeps nothing to read offline: success with no data, tagged
     * LOCAL_DB, as [emptySuccess].
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> emptyDBDataSuccess(): DataSourceResult<R> =
        DataSourceResult.Success(null as R, DataSourceType.LOCAL_DB)

    suspend fun <R> fetch(
        // lambda function as parameter
        networkCall: suspend () -> DataSourceResult<R> /*the_type of function:
                            function that takes no parameter & return a result with a generic type R*/,
        localQuery: suspend() -> DataSourceResult<R> /*the_type of function:
                            function that takes no parameter & return a result with a generic type R*/
    ): DataSourceResult<R> {

        // Only ONLINE goes to the network; SLOW_CONNECTION is served locally like OFFLINE. This
        // when is exhaustive, so a new NetworkState value must be handled here.
        return when (networkStateProvider.networkState) {
            NetworkState.ONLINE -> {
                // makes the API call
                apiCall(networkCall)
            }
            NetworkState.OFFLINE,
            NetworkState.SLOW_CONNECTION -> {
                localCall(localQuery)
            }
        }
    }
}

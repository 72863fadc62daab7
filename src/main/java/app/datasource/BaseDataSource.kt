/*
 * Runs data-source work on the injected I/O dispatcher and turns anything thrown into a
 * DataSourceResult.Error, so callers get a result instead of an exception. apiCall wraps a block
 * that already returns a result and maps network failures to error types tagged API_SERVICE.
 * localQuery wraps a block that returns a plain value, and localCall wraps a result-returning
 * block; both tag their errors LOCAL_DB. In each method the catch clauses are tried top to bottom,
 * so the Throwable clause only sees exceptions that no earlier clause matched.
 */
package app.datasource

import com.solrolio.datasource.core.DataSourceError
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.ErrorType
import app.errors.ErrorMessages
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

abstract class BaseDataSource(val ioDispatcher: CoroutineDispatcher) {

    suspend fun <R> apiCall(function: suspend () -> DataSourceResult<R>):
            DataSourceResult<R> {

        return try {
            // withContext moves only the block onto ioDispatcher. Its result or exception comes
            // back to the caller's context, where the catch clauses below handle it.
            withContext(ioDispatcher) {
                function.invoke()
            }
        }
        catch (ex: HttpException) {
            // ex.message() is Retrofit's HTTP status message. The status code is not kept, so
            // every HTTP failure gets UNSPECIFIED.
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.message(),
                    errorType = ErrorType.UNSPECIFIED
                ),
                DataSourceType.API_SERVICE
            )
        }
        catch (ex: UnknownHostException) {
            // A host that cannot be resolved is treated as having no network and gets the shared
            // NO_NETWORK text.
            DataSourceResult.Error(
                DataSourceError(
                    message = ErrorMessages.messageFor(ErrorType.NO_NETWORK),
                    errorType = ErrorType.NO_NETWORK
                ),
                DataSourceType.API_SERVICE
            )
        }
        catch (ex: SocketTimeoutException) {
            DataSourceResult.Error(
                DataSourceError(
                    message = ErrorMessages.messageFor(ErrorType.NETWORK_TIMEOUT),
                    errorType = ErrorType.NETWORK_TIMEOUT
                ),
                DataSourceType.API_SERVICE
            )
        }
        catch (ex: CancellationException) {
            // A cancellation is logged at debug level and returned as an EXECUTION_CANCELED error
            // rather than rethrown.
            Timber.d(
                "API call was canceled by user. ${ex.localizedMessage.orEmpty()}"
            )
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.localizedMessage.orEmpty(),
                    errorType = ErrorType.EXECUTION_CANCELED
                ),
                DataSourceType.API_SERVICE
            )
        }
        catch (ex: Throwable) {
            Timber.e(
                ex.localizedMessage.orEmpty()
            )
            // The user-facing message is the generic internal-error text. The raw exception
            // message goes only into additionalInternalMessage and the error log.
            DataSourceResult.Error(
                DataSourceError(
                    message = ErrorMessages.messageFor(ErrorType.INTERNAL_ERROR),
                    errorType = ErrorType.INTERNAL_ERROR,
                    additionalInternalMessage = ex.localizedMessage
                ),
                DataSourceType.API_SERVICE
            )
        }
    }

    suspend fun <R> localQuery(function: suspend () -> R):
            DataSourceResult<R> {

        return try {
            withContext(ioDispatcher) {
                // Unlike localCall, the block returns a plain value, so any run that does not
                // throw ends as Success tagged LOCAL_DB.
                DataSourceResult.Success(
                    function.invoke(),
                    DataSourceType.LOCAL_DB
                )
            }
        }
        catch (ex: SQLException) {
            Timber.d(ex.localizedMessage)
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.localizedMessage.orEmpty(),
                    errorType = ErrorType.SQL_ERROR
                ),
                DataSourceType.LOCAL_DB
            )
        }
        catch (ex: Throwable) {
            Timber.d(ex.localizedMessage)
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.localizedMessage.orEmpty(),
                    errorType = ErrorType.INTERNAL_ERROR
                ),
                DataSourceType.LOCAL_DB
            )
        }
    }

    suspend fun <R> localCall(function: suspend () -> DataSourceResult<R>):
            DataSourceResult<R> {

        return try {
            withContext(ioDispatcher) {
                function.invoke()
            }
        }
        catch (ex: SQLException) {
            // Same mapping as localQuery, but nothing is logged here.
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.localizedMessage.orEmpty(),
                    errorType = ErrorType.SQL_ERROR
                ),
                DataSourceType.LOCAL_DB
            )
        }
        catch (ex: Throwable) {
            DataSourceResult.Error(
                DataSourceError(
                    message = ex.localizedMessage.orEmpty(),
                    errorType = ErrorType.INTERNAL_ERROR
                ),
                DataSourceType.LOCAL_DB
            )
        }
    }
}

/*
 * Turns Retrofit responses into DataSourceResult values tagged API_SERVICE, so callers can branch
 * on Success or Error instead of on HTTP details. toDataSourceResult passes a 2xx body straight
 * through. For any other status it builds a DataSourceError from the JSON error body when it can,
 * and otherwise from the status code alone. The status-code mapping appears twice, once for a
 * readable body and once for an unreadable one, so both copies must be changed together. The two
 * helpers check a batch of results, or one raw response, for success.
 */
package app.api

import android.util.Log
import app.errors.ErrorPayload
import app.errors.ErrorMessages.messageFor
import com.solrolio.datasource.core.DataSourceError
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseResponse
import com.solrolio.enums.DataSourceType
import com.solrolio.enums.ErrorType
import org.json.JSONObject
import retrofit2.Response
import logging.Logger
import kotlinx.serialization.json.Json

/**
 * Tag for android.util.Log, used only when a server message is logged.
 */
private const val TAG: String = "NETWORKING"

fun<T> Response<T>.toDataSourceResult(): DataSourceResult<T> {

    val code = this.raw().code

    // isSuccessful covers codes 200 through 299; the body is not checked for null here, while
    // isSuccessWithData does check it.
    return if (raw().isSuccessful) {

        DataSourceResult.Success(this.body() as T, DataSourceType.API_SERVICE)

    } else {

        try {

            // A missing error body, or one that is not a JSON object, makes the JSONObject
            // constructor throw, which skips to the outer catch and its code-only mapping.
            val jsonObject = JSONObject(this.errorBody()?.string() ?: "")

            // A JSON body without a string "message" key still counts as readable, and the
            // placeholder text keeps the message non-empty.
            val message: String = try {
                jsonObject.getString("message")
            } catch (e: Exception) {
                Logger.instance.debug("NETWORKING getting root error message failed with Exception. Error message ${e.localizedMessage}")
                "Unknown root error"
            }

            try {
                // The "message" value must itself be a JSON string that decodes as BaseResponse;
                // plain text throws here and falls to the status-code mapping below.
                val errorResponse: ErrorPayload = Json.decodeFromString(BaseResponse.serializer(), jsonObject.getString("message"))
                val error = DataSourceError(message, ErrorType.UNSPECIFIED, errorResponse)
                DataSourceResult.Error(error, DataSourceType.API_SERVICE)
            } catch (e: Exception) {
                // The message is no structured error response: fall back to an error built from the status code
                var error: DataSourceError<ErrorPayload> = when (code) {
                    400 -> DataSourceError(messageFor(ErrorType.BAD_REQUEST), ErrorType.BAD_REQUEST)
                    401 -> DataSourceError(messageFor(ErrorType.AUTHORIZATION), ErrorType.AUTHORIZATION)
                    402 -> DataSourceError(messageFor(ErrorType.PAYMENT_REQUIRED), ErrorType.PAYMENT_REQUIRED)
                    403 -> DataSourceError(messageFor(ErrorType.FORBIDDEN), ErrorType.FORBIDDEN)
                    404 -> DataSourceError(messageFor(ErrorType.NOT_FOUND), ErrorType.NOT_FOUND)
                    405 -> DataSourceError(messageFor(ErrorType.METHOD_NOT_ALLOWED), ErrorType.METHOD_NOT_ALLOWED)
                    408 -> DataSourceError(messageFor(ErrorType.REQUEST_TIME_OUT), ErrorType.REQUEST_TIME_OUT)
                    409 -> DataSourceError(messageFor(ErrorType.CONFLICT), ErrorType.CONFLICT)
                    422 -> DataSourceError(messageFor(ErrorType.VALIDATION_ERROR), ErrorType.VALIDATION_ERROR)
                    429 -> DataSourceError(messageFor(ErrorType.TOO_MANY_REQUESTS), ErrorType.TOO_MANY_REQUESTS)
                    in 500..503 -> DataSourceError(messageFor(ErrorType.SERVER_ERROR), ErrorType.SERVER_ERROR)
                    // A 504 is reported as NO_NETWORK, not as a server error.
                    504 -> DataSourceError(messageFor(ErrorType.NO_NETWORK), ErrorType.NO_NETWORK)
                    else -> {
                        // Codes 505 through 599 land here as SERVER_ERROR; anything else, such as
                        // 302 or 410, ends as UNSPECIFIED.
                        if (code in 500..599) DataSourceError(messageFor(ErrorType.SERVER_ERROR), ErrorType.SERVER_ERROR)
                        else DataSourceError(messageFor(ErrorType.UNSPECIFIED), ErrorType.UNSPECIFIED)
                    }
                }

                // The server text replaces the default status message: a 404 with body
                // {"message":"Not here"} yields NOT_FOUND carrying "Not here", and a body with no
                // such key carries "Unknown root error".
                if (message.isNotEmpty()) {
                    error.message = message
                    Log.e(TAG, message)
                } else {
                    // Reached only when the server sent an empty message string; the decoding
                    // exception is logged and the default text stays.
                    Logger.instance.error(e)
                }

                DataSourceResult.Error(error, DataSourceType.API_SERVICE)
            }
        } catch (e: Exception) {

            // Logs the called URL so an unreadable error body can be traced to its route; the
            // resulting error keeps the default message for its status.
            Logger.instance.debug("NETWORKING checkError() failed with Exception. Error message ${e.localizedMessage}. Called API route is: ${this.raw().request.url}.")

            val error: DataSourceError<ErrorPayload> = when (code) {
                400 -> DataSourceError(messageFor(ErrorType.BAD_REQUEST), ErrorType.BAD_REQUEST)
                401 -> DataSourceError(messageFor(ErrorType.AUTHORIZATION), ErrorType.AUTHORIZATION)
                402 -> DataSourceError(messageFor(ErrorType.PAYMENT_REQUIRED), ErrorType.PAYMENT_REQUIRED)
                403 -> DataSourceError(messageFor(ErrorType.FORBIDDEN), ErrorType.FORBIDDEN)
                404 -> DataSourceError(messageFor(ErrorType.NOT_FOUND), ErrorType.NOT_FOUND)
                405 -> DataSourceError(messageFor(ErrorType.METHOD_NOT_ALLOWED), ErrorType.METHOD_NOT_ALLOWED)
                408 -> DataSourceError(messageFor(ErrorType.REQUEST_TIME_OUT), ErrorType.REQUEST_TIME_OUT)
                409 -> DataSourceError(messageFor(ErrorType.CONFLICT), ErrorType.CONFLICT)
                422 -> DataSourceError(messageFor(ErrorType.VALIDATION_ERROR), ErrorType.VALIDATION_ERROR)
                429 -> DataSourceError(messageFor(ErrorType.TOO_MANY_REQUESTS), ErrorType.TOO_MANY_REQUESTS)
                in 500..503 -> DataSourceError(messageFor(ErrorType.SERVER_ERROR), ErrorType.SERVER_ERROR)
                504 -> DataSourceError(messageFor(ErrorType.NO_NETWORK), ErrorType.NO_NETWORK)
                else -> {
                    if (code in 500..599) DataSourceError(messageFor(ErrorType.SERVER_ERROR), ErrorType.SERVER_ERROR)
                    else DataSourceError(messageFor(ErrorType.UNSPECIFIED), ErrorType.UNSPECIFIED)
                }
            }

            DataSourceResult.Error(error, DataSourceType.API_SERVICE)
        }
    }
}

/**
 * Returns true only if each result is a Success; with no arguments it returns true, as all does on
 * an empty array.
 */
fun areAllSuccess(vararg results: DataSourceResult<*>): Boolean {
    return results.all { it is DataSourceResult.Success<*> }
}

/**
 * Stricter than toDataSourceResult: a 2xx response with a null body returns false.
 */
fun<T> Response<T>.isSuccessWithData(): Boolean {
    return this.raw().isSuccessful && this.body() != null
}

package app.errors

import com.solrolio.enums.ErrorType
import java.util.LinkedHashMap

/**
 * Registry of human-readable error messages for the known error types.
 *
 * @see ErrorType
 */
object ErrorMessages {

    /**
     * linkedMapOf keeps insertion order, so iterating this map lists the types in the order
     * declared here.
     */
    val messages: LinkedHashMap<ErrorType, String> = linkedMapOf(
        ErrorType.BAD_REQUEST to "The server could not understand the request due to invalid syntax",
        ErrorType.AUTHORIZATION to "User is not authorized to do this action",
        ErrorType.PAYMENT_REQUIRED to "The requested operation is forbidden and request a payment",
        ErrorType.FORBIDDEN to "The requested operation is forbidden and cannot be completed",
        ErrorType.NOT_FOUND to "The requested operation failed because a resource associated with the request could not be found",
        ErrorType.METHOD_NOT_ALLOWED to "The request method is known by the server but is not supported by the target resource",
        ErrorType.REQUEST_TIME_OUT to "This response is sent on an idle connection by some servers, even without any previous request by the client",
        ErrorType.VALIDATION_ERROR to "Sent data isn't valid",
        ErrorType.TOO_MANY_REQUESTS to "Too many requests have been sent within a given time span",
        ErrorType.SERVER_ERROR to "The request failed due to an internal server error",
        ErrorType.UNSPECIFIED to "Something else went wrong",
        ErrorType.NO_NETWORK to "No network connection. Please check your connection and try again.",
        ErrorType.NETWORK_TIMEOUT to "Bad internet connection",
        ErrorType.INTERNAL_ERROR to "Oops: Something else went wrong"
    )

    /**
     * Returns the user-facing error message for the given [errorType].
     *
     * Falls back to a generic message for error types not registered in the map.
     *
     * @param errorType The error classification to resolve a message for.
     * @return A human-readable error description.
     */
    fun messageFor(errorType: ErrorType): String {
        // A registered key always maps to a non-null String, so the empty-string branch is not
        // reached for it. Types missing from the map get the fallback text.
        return if (messages.containsKey(errorType)) messages[errorType] ?: "" else "Oops. Http error message not found"
    }
}

/*
 * Failure categories: HTTP status kinds, network loss or timeout, database errors, cancellation,
 * and an unspecified catch-all.
 */
package com.solrolio.enums

enum class ErrorType {
    BAD_REQUEST,
    VALIDATION_ERROR,
    SERVER_ERROR,
    NOT_FOUND,
    METHOD_NOT_ALLOWED,
    REQUEST_TIME_OUT,
    AUTHORIZATION,
    PAYMENT_REQUIRED,
    FORBIDDEN,
    TOO_MANY_REQUESTS,
    NETWORK_TIMEOUT,
    NO_NETWORK,
    INTERNAL_ERROR,
    UNSPECIFIED,
    SQL_ERROR,
    EXECUTION_CANCELED,
    CONFLICT
}

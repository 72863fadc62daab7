/*
 * Carries a failure's message, its ErrorType, an optional typed payload and an internal note.
 */
package com.solrolio.datasource.core

import app.errors.ErrorPayload
import com.solrolio.enums.ErrorType

data class DataSourceError<E: ErrorPayload>(
    var message: String = "",
    var errorType: ErrorType,
    val errorBody: E? = null,
    var additionalInternalMessage: String? = null
)

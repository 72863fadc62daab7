package com.solrolio.entity.base

import app.errors.ErrorPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Success defaults to false, so a body lacking the flag reads as failure.
 */
@Serializable
open class BaseResponse : ErrorPayload {
    @SerialName("success")
    var success: Boolean = false  // Indicates if the request was successful

    @SerialName("message")
    var message: String = ""  // Optional message
}

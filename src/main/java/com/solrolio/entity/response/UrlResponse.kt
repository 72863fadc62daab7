/*
 * Serializable BaseResponse subclass carrying one URL string, required when decoding.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UrlResponse(
    val url: String
) : BaseResponse()

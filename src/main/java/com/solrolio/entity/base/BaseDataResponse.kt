package com.solrolio.entity.base

import kotlinx.serialization.Serializable

/**
 * API response object
 */
@Serializable
data class BaseDataResponse<E>(
    var success: Boolean = false,
    var data: E? = null,
    var message: String?,
)

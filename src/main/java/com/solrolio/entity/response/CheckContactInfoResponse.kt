/*
 * Serializable response telling whether the checked contact information already exists.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CheckContactInfoResponse(
    var isExist:Boolean,
):BaseResponse()

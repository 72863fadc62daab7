/*
 * Response body with no payload of its own, only the fields inherited from BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
class MessageResponse : BaseResponse()

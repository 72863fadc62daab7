/*
 * Serializable response that wraps a single user on top of BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val user: User,
) : BaseResponse()

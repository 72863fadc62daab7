/*
 * Serializable model wrapping one updated user, without extending BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserResponse(
    val user: User
)

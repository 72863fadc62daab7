/*
 * Serializable BaseResponse subclass wrapping one user, which has no default and must be present.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UserImageResponse(
    val user: User,
) : BaseResponse()

/*
 * Decodes an invited user's registration reply; user and token have no defaults, so both must be
 * present.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class RegisterInviteUserResponse(
    val user: User,
    val token: String
) : BaseResponse()

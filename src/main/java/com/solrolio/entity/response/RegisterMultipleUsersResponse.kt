/*
 * Wraps a list of User objects in a serializable response built on BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.user.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterMultipleUsersResponse(
    @SerialName("users")
    val userList: List<User>
) : BaseResponse()

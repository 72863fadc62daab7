/*
 * Serializable response that carries a list of users; the list defaults to empty when the field is
 * missing from decoded input.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UsersResponseDataObject(
    val users: MutableList<User> = mutableListOf(),
) : BaseResponse()

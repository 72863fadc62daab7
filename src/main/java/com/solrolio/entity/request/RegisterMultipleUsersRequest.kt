/*
 * Wraps a list of RegisterUserRequest entries so they serialize as one payload.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterMultipleUsersRequest(
    var userList: List<RegisterUserRequest>,
)

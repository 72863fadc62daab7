/*
 * Serializable response that pairs one company with one user, built on the shared BaseResponse
 * type.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.company.Company
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val company: Company,
    val user: User
) : BaseResponse()

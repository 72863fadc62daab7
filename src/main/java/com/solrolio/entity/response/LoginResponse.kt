/*
 * Serializable login reply that bundles a token string with a User and a Company, extending
 * BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.company.Company
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token: String,
    val user: User,
    val company: Company,
) : BaseResponse()

/*
 * Bundles a Company with a token string and a User into one serializable BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.company.Company
import com.solrolio.entity.user.User
import kotlinx.serialization.Serializable

@Serializable
data class CreateCompanyResponse(val company: Company, val token: String, val user: User): BaseResponse()

/*
 * Carries one Company, extending BaseResponse; company has no default, so decoding needs that key.
 */
package com.solrolio.entity.request

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.company.Company
import kotlinx.serialization.Serializable

@Serializable
data class CompanyRequest(
    val company: Company,
) : BaseResponse()

/*
 * Wraps a single Company in a serializable response that extends BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.company.Company
import kotlinx.serialization.Serializable

@Serializable
data class CompanyResponse(val company: Company): BaseResponse()

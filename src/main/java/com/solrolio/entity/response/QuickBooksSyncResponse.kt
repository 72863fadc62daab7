/*
 * Decodes a QuickBooks sync reply, mapping its JSON "employees" object onto syncDetails alongside
 * BaseResponse's inherited fields.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickBooksSyncResponse(
    @SerialName("employees")
    val syncDetails: QuickBooksSyncDetails
) : BaseResponse()

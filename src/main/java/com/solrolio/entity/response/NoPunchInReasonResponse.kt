/*
 * Response wrapping an optional NoPunchInReason; a body without the reason key decodes to null.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.noPunchInReason.NoPunchInReason
import kotlinx.serialization.Serializable

@Serializable
data class NoPunchInReasonResponse(val reason: NoPunchInReason? = null) : BaseResponse()

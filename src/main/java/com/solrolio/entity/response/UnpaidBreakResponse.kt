/*
 * Serializable response model holding unpaid breaks, read from the JSON key "unpaid".
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without that key decodes to an empty list.
 */
@Serializable
data class UnpaidBreakResponse(
    @SerialName("unpaid")
    val breaks: List<UnpaidBreak> = mutableListOf()
) : BaseResponse()

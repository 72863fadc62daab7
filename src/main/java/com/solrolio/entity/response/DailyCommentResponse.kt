/*
 * Serializable response holding an optional daily comment, which is null when the payload omits
 * it.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.dailyComment.DailyComment
import kotlinx.serialization.Serializable

@Serializable
data class DailyCommentResponse (
    val dailyComment: DailyComment? = null,
) : BaseResponse()

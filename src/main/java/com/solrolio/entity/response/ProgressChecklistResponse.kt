/*
 * Holds a list of UserProgress entries read from the JSON key progressCheckList; unlike its
 * siblings, it does not extend BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.progress.UserProgress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressChecklistResponse(
    @SerialName("progressCheckList")
    var progressChecklist: List<UserProgress>
)

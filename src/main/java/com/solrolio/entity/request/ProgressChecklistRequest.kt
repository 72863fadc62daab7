/*
 * Serializable request body carrying a mutable list of progress items.
 */
package com.solrolio.entity.request

import com.solrolio.entity.progress.ProgressItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressChecklistRequest
/**
 * A missing progressCheckList key decodes to an empty list.
 */
constructor(
    @SerialName("progressCheckList")
    var progressChecklist: MutableList<ProgressItem> = mutableListOf()
)

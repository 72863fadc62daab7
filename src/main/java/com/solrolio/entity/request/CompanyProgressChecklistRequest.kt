/*
 * Carries a list of CompanyProgress entries, serialized under the key companyProgressCheckList.
 */
package com.solrolio.entity.request

import com.solrolio.entity.progress.CompanyProgress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key decodes as an empty list.
 */
@Serializable
data class CompanyProgressChecklistRequest(
    @SerialName("companyProgressCheckList")
    var companyProgressChecklist : List<CompanyProgress> = emptyList()
)

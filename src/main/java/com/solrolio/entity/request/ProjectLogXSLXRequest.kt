/*
 * Serializable request body wrapping a single required date filter.
 */
package com.solrolio.entity.request

import com.solrolio.entity.date.DateFilter
import kotlinx.serialization.Serializable

@Serializable
data class ProjectLogXSLXRequest
constructor(
    val filter: DateFilter
)

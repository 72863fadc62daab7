/*
 * Serializable request whose id and projectId default to null and whose date defaults to Date().
 */
package com.solrolio.entity.request

import com.solrolio.entity.date.Date
import kotlinx.serialization.Serializable

@Serializable
data class EditPunchTimeRequest(
    var id: String? = null,
    var date: Date = Date(),
    var projectId: String? = null
)

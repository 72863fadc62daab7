/*
 * Serializable request carrying a date range and user ids, written under the keys filter and
 * userInIds.
 */
package com.solrolio.entity.request

import com.solrolio.entity.date.DateRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkLogXSLXRequest(
        @SerialName("filter") var dateRange: DateRange,
        @SerialName("userInIds") var userIds: List<String>,
)

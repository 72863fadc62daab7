/*
 * Holds a date range's two Long bounds; the constructor takes dateTo before dateFrom.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProjectDateRangeFilter(
    val dateTo: Long,
    val dateFrom: Long
) : Parcelable

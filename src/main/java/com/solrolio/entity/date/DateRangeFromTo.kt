/*
 * Holds a read-only pair of date strings, serialized under the keys from and to and passable as a
 * Parcelable.
 */
package com.solrolio.entity.date

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DateRangeFromTo (
    @SerialName("from") val dateFrom: String,
    @SerialName("to") val dateTo: String,
) : Parcelable

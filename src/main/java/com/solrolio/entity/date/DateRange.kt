/*
 * Holds a mutable pair of date strings, serialized under the keys fromDate and toDate and passable
 * between Android components as a Parcelable.
 */
package com.solrolio.entity.date

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DateRange (
    @SerialName("fromDate") var dateFrom: String,
    @SerialName("toDate") var dateTo: String,
) : Parcelable

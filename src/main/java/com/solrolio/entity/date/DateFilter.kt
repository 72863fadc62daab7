/*
 * Wraps one DateRangeFromTo as a serializable, Parcelable filter value.
 */
package com.solrolio.entity.date

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DateFilter(val date: DateRangeFromTo): Parcelable

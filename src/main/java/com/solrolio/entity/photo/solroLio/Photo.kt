/*
 * Describes a stored photo with its owner, project, optional company and timestamps, serializable
 * with its date converted through DateSerializer and parcelable; it also derives a day-only copy
 * of its date that is recomputed on each read.
 */
package com.solrolio.entity.photo.solroLio

import android.os.Parcelable

import app.serializers.DateSerializer

import com.solrolio.entity.user.BaseUserLegacy

import java.time.ZoneId
import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Photo(
    val _id: String,
    val user: BaseUserLegacy,
    val project: String,
    val company: String? = null,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val url: String,
    val createdAt: String,
    val updatedAt: String,
    val isThirdPartyPhoto: Boolean = false,
) : Parcelable {

    // The photo's date truncated to the start of its day in the system time zone
    val dateWithoutTime: Date get() {
        // Both conversions use the system zone, so a photo taken at 23:30 local time maps to 00:00
        // of that same local day rather than of the UTC day.
        val atStartOfDay = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            .atStartOfDay(ZoneId.systemDefault())
        val millis = atStartOfDay.toInstant().toEpochMilli()
        return Date(millis)
    }
}

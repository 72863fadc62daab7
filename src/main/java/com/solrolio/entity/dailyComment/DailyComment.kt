/*
 * Holds one daily comment that can be decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.solrolio.entity.dailyComment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "user" and "_id" fill userId and commentId; a missing "_id" leaves commentId empty and
 * other absent fields stay null.
 */
@Serializable
@Parcelize
data class DailyComment(
    @SerialName("user") val userId: String? = null,
    val date: String? = null,
    @SerialName("_id") val commentId: String = "",
    val comment: String? = null,
    var type: String? = null
) : Parcelable

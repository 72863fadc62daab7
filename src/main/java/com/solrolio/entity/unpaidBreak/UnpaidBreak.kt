/*
 * Carries an unpaid break's id, date and length in seconds, serialized with kotlinx and parcelable
 * on Android.
 */
package com.solrolio.entity.unpaidBreak

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON skips userId, so decoding leaves it null; id maps to "_id".
 */
@Serializable
@Parcelize
data class UnpaidBreak(
    @SerialName("_id")
    var id: String? = null,

    var date: String? = null,

    var unpaidBreakSec: Long? = null,

    @kotlinx.serialization.Transient
    var userId: String? = null
) : Parcelable

/*
 * Holds an avatar's type, uri and url, which can be passed as a Parcelable or encoded with
 * kotlinx.serialization.
 */
package com.solrolio.entity.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Avatar(
    val type: String,
    val uri: String,
    val url: String
) : Parcelable

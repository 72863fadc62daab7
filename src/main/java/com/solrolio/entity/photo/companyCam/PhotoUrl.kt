/*
 * Carries a photo link's type, URI and URL, serializable with kotlinx.serialization and passable
 * between Android components as a Parcelable.
 */
package com.solrolio.entity.photo.companyCam

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PhotoUrl(
    val type: String,
    val uri: String,
    val url: String,
) : Parcelable

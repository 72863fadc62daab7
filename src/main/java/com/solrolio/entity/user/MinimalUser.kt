/*
 * Carries just a user's id and name, serialized under the "_id" and "name" keys and parcelable.
 */
package com.solrolio.entity.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MinimalUser(
    @SerialName("_id")
    val id: String,
    @SerialName("name")
    val userName: String,
) : Parcelable

/*
 * Holds the active and available BaseUser lists, serializable under matching JSON keys and
 * parcelable for passing between Android components.
 */
package com.solrolio.entity.punch

import android.os.Parcelable
import com.solrolio.entity.user.BaseUser
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PunchMetaData(
    @SerialName("activeUsers") var activeUsers: List<BaseUser>,
    @SerialName("availableUsers") var availableUsers: List<BaseUser>
) : Parcelable

/*
 * Holds a serializable, parcelable user record keyed by "_id" and converts it to BaseUser.
 */
package com.solrolio.entity.user

import android.os.Parcelable
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Deprecated("")
data class BaseUserLegacy(
    @SerialName("_id")
    val id: String,
    val userName: String,
    val photoUrl: String? = null,
    val role: UserRole,
) : Parcelable {
    /**
     * The record has no status or punch-in type, so conversion always sets INACTIVE and NO_GPS; a
     * null photo becomes an empty string.
     */
    fun toBaseUser(): BaseUser {
        return BaseUser(
            id = id,
            name = userName,
            photoURL = photoUrl ?: "",
            role = role,
            status = UserStatus.INACTIVE,
            punchInType = PunchInType.NO_GPS,
        )
    }
}

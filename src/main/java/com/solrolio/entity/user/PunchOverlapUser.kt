/*
 * A user decoded from JSON, with the keys "_id", "name" and "photoURL", that can also be passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * one field order, since a parcel holds no field names. roleBasedOnStatus derives the role to
 * show.
 */
package com.solrolio.entity.user

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PunchOverlapUser(
    @SerialName("_id") val id: String,
    @SerialName("name") val userName: String,
    @SerialName("photoURL") val photoUrl: String? = null,
    var role: UserRole,
    val status: UserStatus,
    val deleted: Boolean = false
) : Parcelable {
    /**
     * A deleted user is DEACTIVATED whatever its status, so deleted with ACTIVE yields
     * DEACTIVATED. Otherwise only ACTIVE, INACTIVE and ASSIGNED keep the stored role.
     */
    val roleBasedOnStatus: UserRole
        get() = if (deleted)
            UserRole.DEACTIVATED
        else
            when (status) {
                UserStatus.ACTIVE, UserStatus.INACTIVE, UserStatus.ASSIGNED -> role
                UserStatus.INVITED -> UserRole.INVITED
                UserStatus.NON_APP_USER -> UserRole.NON_APP_USER
            }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userName)
        out.writeString(photoUrl)
        role.writeToParcel(out, flags)
        // The status is stored by enum name and read back with valueOf, which throws on a name it
        // does not know.
        out.writeString(status.name)
        out.writeInt(if (deleted) 1 else 0)
    }

    class Creator : Parcelable.Creator<PunchOverlapUser> {
        override fun createFromParcel(p: Parcel): PunchOverlapUser {
            // The !! holds because id and userName are always written non-null. photoUrl may come
            // back null.
            return PunchOverlapUser(
                id = p.readString()!!,
                userName = p.readString()!!,
                photoUrl = p.readString(),
                role = UserRole.CREATOR.createFromParcel(p),
                status = UserStatus.valueOf(p.readString()!!),
                deleted = p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PunchOverlapUser?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PunchOverlapUser> = Creator()
    }
}

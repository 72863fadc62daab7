/*
 * Holds one user's leaderboard entry, decoded from JSON by kotlinx.serialization and passed
 * between Android components as a Parcelable. JSON fills the identity, status, role, streak and
 * seconds fields; place and sortingType are skipped by the serializer but still written to the
 * parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.solrolio.entity.leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import com.solrolio.enums.leaderboard.LeaderboardSortingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Leaderboard(
    @SerialName(value = "_id") var userId: String,
    @SerialName(value = "name") var userName: String,
    @SerialName(value = "photoURL") var userPhotoURL: String?,
    @SerialName(value = "status") val status: UserStatus,
    @SerialName(value = "role") var userRole: UserRole,
    @SerialName(value = "streak") var dayStreak: Long,
    var totalSeconds: Long,
    @Transient var place: Int? = null,
    @Transient var sortingType: LeaderboardSortingType = LeaderboardSortingType.ALL,
) : Parcelable {
    /**
     * Invited and non-app users report a fixed role whatever userRole holds; the other statuses
     * return the stored role.
     */
    fun getRoleBasedOnStatus(): UserRole {
        return when (status) {
            UserStatus.ACTIVE, UserStatus.INACTIVE, UserStatus.ASSIGNED -> userRole
            UserStatus.INVITED -> UserRole.INVITED
            UserStatus.NON_APP_USER -> UserRole.NON_APP_USER
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeString(userId)
            writeString(userName)
            writeString(userPhotoURL)
            // Enums are stored by name, and reading back uses valueOf, which throws on a name the
            // enum lacks.
            writeString(status.name)
            // The role uses UserRole's own parcel format, so CREATOR must read it with
            // UserRole.CREATOR at this same position.
            userRole.writeToParcel(out, flag)
            writeLong(dayStreak)
            writeLong(totalSeconds)
            // A presence marker precedes the place value; null writes only the marker
            val currentPlace = place
            if (currentPlace == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentPlace)
            }
            writeString(sortingType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Leaderboard> {
            override fun createFromParcel(parcel: Parcel): Leaderboard {
                // Fields are read in write order; for place, the marker is read first and the
                // value only when the marker is nonzero, so 1 then 5 gives place 5.
                return Leaderboard(
                    userId = parcel.readString()!!,
                    userName = parcel.readString()!!,
                    userPhotoURL = parcel.readString(),
                    status = UserStatus.valueOf(parcel.readString()!!),
                    userRole = UserRole.CREATOR.createFromParcel(parcel),
                    dayStreak = parcel.readLong(),
                    totalSeconds = parcel.readLong(),
                    place = if (parcel.readInt() == 0) null else parcel.readInt(),
                    sortingType = LeaderboardSortingType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Leaderboard?> {
                return arrayOfNulls(size)
            }
        }
    }
}

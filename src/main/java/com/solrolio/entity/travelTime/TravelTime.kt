/*
 * Holds one travel-time record linking a previous and a current punch, with their projects, a
 * duration, an allocation type and the assigned project and user. kotlinx serialization maps it to
 * JSON, renaming two keys and using a custom serializer for the allocation type. It is also
 * Parcelable: writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order, with an int flag of 0 or 1 before each nullable non-string field.
 */
package com.solrolio.entity.travelTime

import android.os.Parcel
import android.os.Parcelable
import app.serializers.TravelTimeAllocationTypeSerializer
import com.solrolio.entity.punch.PunchProject
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelTime(
    var prevPunchId: String? = null,
    var prevPunchTime: String? = null,
    var prevPunchProjObj: PunchProject? = null,
    var currPunchId: String? = null,
    var currPunchTime: String? = null,
    var currPunchProjObj: PunchProject? = null,
    var duration: Long? = null,
    @Serializable(with = TravelTimeAllocationTypeSerializer::class)
    var assignedTravelTime: TravelTimeAllocationType? = null,
    @SerialName("projectObj") var project: PunchProject? = null,
    @SerialName("user") var userId: String? = null,
    var employeeName: String? = null
) : Parcelable {
    /**
     * Treats duration as seconds, so 90 becomes 90000 milliseconds; a null duration stays null.
     */
    val durationMillis: Long?
        get() = duration?.let { TimeUnit.SECONDS.toMillis(it) }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(prevPunchId)
            writeString(prevPunchTime)

            // A flag of 0 tells the reader to produce null and skip the nested read; 1 means
            // PunchProject data follows inline.
            if (prevPunchProjObj == null) {
                writeInt(0)
            } else {
                writeInt(1)
                prevPunchProjObj?.writeToParcel(out, flags)

            }
            writeString(currPunchId)
            writeString(currPunchTime)
            if (currPunchProjObj == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currPunchProjObj?.writeToParcel(out, flags)

            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The long is written only after flag 1, matching the reader, which calls readLong
                // only on a non-zero flag.
                duration?.let { writeLong(it) }
            }
            if (assignedTravelTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Stored by constant name and restored with valueOf, which throws if the name is
                // no longer a constant.
                writeString(assignedTravelTime?.name)
            }
            if (project == null) {
                writeInt(0)
            } else {
                writeInt(1)
                project?.writeToParcel(out, flags)

            }
            writeString(userId)
            writeString(employeeName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTime> = Creator()
    }

    class Creator : Parcelable.Creator<TravelTime> {
        override fun createFromParcel(parcel: Parcel): TravelTime {
            // Each argument reads the next value in the order writeToParcel wrote it, so a change
            // on one side shifts every later read.
            return TravelTime(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PunchProject.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PunchProject.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else TravelTimeAllocationType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PunchProject.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelTime?> {
            return arrayOfNulls(size)
        }
    }
}

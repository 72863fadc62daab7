/*
 * Holds a project id and date range as a request that serializes with kotlinx.serialization and
 * travels through Android Parcels as three strings in fixed order.
 */
package com.solrolio.entity.project

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DatesOfLastPunchesRequest(
    val projectId: String,
    var dateFrom: String,
    var dateTo: String
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Order must match createFromParcel, since parcels store values unnamed.
        out.writeString(projectId)
        out.writeString(dateFrom)
        out.writeString(dateTo)
    }

    class Creator : Parcelable.Creator<DatesOfLastPunchesRequest> {
        override fun createFromParcel(parcel: Parcel): DatesOfLastPunchesRequest {
            // A null string read from the parcel fails the cast and throws.
            return DatesOfLastPunchesRequest(
                projectId = parcel.readString() as String,
                dateFrom = parcel.readString() as String,
                dateTo = parcel.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<DatesOfLastPunchesRequest?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the creator through this static field when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DatesOfLastPunchesRequest> = Creator()
    }
}

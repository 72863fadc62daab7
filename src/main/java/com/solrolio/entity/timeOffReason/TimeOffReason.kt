/*
 * Pairs a title with a type as a selectable item that can go through kotlinx.serialization and be
 * passed as a Parcelable, writing both strings positionally and reading them back in the same
 * order.
 */
package com.solrolio.entity.timeOffReason

import android.os.Parcel
import android.os.Parcelable

import com.solrolio.entity.base.BaseSelectableItem

import kotlinx.serialization.Serializable

@Serializable
data class TimeOffReason(
    val title: String,
    val type: String
) : BaseSelectableItem(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only title and type are written, so anything held by BaseSelectableItem is not carried
     * across the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffReason> = Creator()
    }

    class Creator : Parcelable.Creator<TimeOffReason> {
        override fun createFromParcel(parcel: Parcel): TimeOffReason {
            // Reads title then type, matching the write order; a null string throws.
            return TimeOffReason(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimeOffReason?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Each subclass parcels its date string first and then hands off to the wrapped record's
 * writeToParcel. Its CREATOR reads the date and passes the same parcel to that record's creator.
 * Nothing in the parcel marks which subclass wrote it, so the reader has to choose the matching
 * CREATOR.
 */
package com.solrolio.entity.workLog

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.travelTime.TravelTime

/**
 * Timeline entry wrapping either a Punch or a TravelTime record.
 */
sealed class TimelineEntry : Parcelable {
    abstract val date: String

    data class PunchEntry(override val date: String, val punch: Punch) : TimelineEntry() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(date)
            // PunchEntry.CREATOR reads the punch right after the date, so Punch.CREATOR must
            // consume exactly what this writes.
            punch.writeToParcel(out, flags)
        }
        override fun describeContents(): Int = 0
        /**
         * The data class copy shares the same Punch instance instead of duplicating it.
         */
        override fun shallowCopy(): TimelineEntry = copy(date, punch)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PunchEntry> = object : Parcelable.Creator<PunchEntry> {
                override fun createFromParcel(parcel: Parcel): PunchEntry =
                    PunchEntry(parcel.readString()!!, Punch.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<PunchEntry?> = arrayOfNulls(size)
            }
        }
    }

    data class TravelTimeEntry(override val date: String, val travelTime: TravelTime) : TimelineEntry() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(date)
            travelTime.writeToParcel(out, flags)
        }
        override fun describeContents(): Int = 0
        override fun shallowCopy(): TimelineEntry = copy(date, travelTime)
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TravelTimeEntry> = object : Parcelable.Creator<TravelTimeEntry> {
                override fun createFromParcel(parcel: Parcel): TravelTimeEntry =
                    TravelTimeEntry(parcel.readString()!!, TravelTime.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<TravelTimeEntry?> = arrayOfNulls(size)
            }
        }
    }

    abstract fun shallowCopy(): TimelineEntry
}

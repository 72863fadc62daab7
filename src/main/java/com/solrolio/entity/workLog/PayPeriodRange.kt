/*
 * Pay period whose start and end date strings are serialized under the keys start and end, while
 * the selection flag and both timestamps are left out of kotlinx serialization but still written
 * to a Parcel. createFromParcel must read the values in exactly the order writeToParcel writes
 * them.
 */
package com.solrolio.entity.workLog

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PayPeriodRange(
    @SerialName("start")
    var startDate: String = "",
    @SerialName("end")
    var endDate: String = "",
    @Transient var isSelected: Boolean = false,
    @Transient var startTimestamp: Long? = null,
    @Transient var endTimestamp: Long? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeInt(if (isSelected) 1 else 0)
        // Each nullable timestamp is written as a 0 flag when null, or a 1 flag followed by the
        // Long, and the reader checks the same flag.
        if (startTimestamp == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(startTimestamp!!) }
        if (endTimestamp == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(endTimestamp!!) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayPeriodRange> = object : Parcelable.Creator<PayPeriodRange> {
            override fun createFromParcel(parcel: Parcel): PayPeriodRange = PayPeriodRange(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
            override fun newArray(size: Int): Array<PayPeriodRange?> = arrayOfNulls(size)
        }
    }
}

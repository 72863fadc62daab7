/*
 * Carries three optional pay-period totals, decoded from JSON by kotlinx.serialization and passed
 * between Android components as a Parcelable. In the parcel, each field is an Int flag: 0 for
 * null, or 1 followed by the Long.
 */
package com.solrolio.entity.workLog

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The earnings property maps to the JSON key payPeriodCurrEarnings, with a trailing s.
 */
@Serializable
data class WorkLogTotals(
    val payPeriodCurrWorkingHours: Long? = null,

    @SerialName("payPeriodCurrEarnings")
    val payPeriodCurrEarning: Long? = null,

    val payPeriodScheduledWorkingHours: Long? = null,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (payPeriodCurrWorkingHours == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(
            payPeriodCurrWorkingHours
        ) }
        if (payPeriodCurrEarning == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(payPeriodCurrEarning) }
        if (payPeriodScheduledWorkingHours == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(
            payPeriodScheduledWorkingHours
        ) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WorkLogTotals> {
            // Reads in the same order writeToParcel writes. A null earnings writes only 0, so the
            // next Int read is the scheduled-hours flag.
            override fun createFromParcel(parcel: Parcel) = WorkLogTotals(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<WorkLogTotals>(size)
        }
    }
}

/*
 * Flattens a work-log record, with its project entries, punches, travel time, optional unpaid
 * break and total duration, into an Android Parcel, and rebuilds it from one. writeToParcel writes
 * fields in a fixed order and CREATOR reads them back in exactly that order, so any field added,
 * removed or moved must change in both places. Project entries and punches are written inline
 * through their own writeToParcel and read back through their own CREATORs. The optional break is
 * guarded by a presence flag.
 */
package com.solrolio.entity.workLog

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.unpaidBreak.UnpaidBreak

data class WorkLogPdfData(
    var id: Int,
    var date: String,
    var workLogProjectPdfDataList: List<WorkLogProjectPdfData> = mutableListOf(),
    var evsaRia: List<Punch> = mutableListOf(),
    var travelTime: Long = 0,

    var unpaidBreak: UnpaidBreak? = null,
    var noPunchInReason: String? = null,
    var totalDuration: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)

        // Lists are written as a size followed by each element
        parcel.writeInt(workLogProjectPdfDataList.size)
        // Each project writes its fields directly with no type header, so the reader must call
        // WorkLogProjectPdfData.CREATOR itself; with 2 projects the parcel holds 2, then both
        // projects' fields back to back.
        for (data in workLogProjectPdfDataList) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(evsaRia.size)
        for (punch in evsaRia) {
            punch.writeToParcel(parcel, flags)
        }
        parcel.writeLong(travelTime)

        // A 0 or 1 flag precedes the break so the reader knows whether a parcelable follows;
        // writeParcelable also records the class name, which readParcelable resolves with the
        // given class loader.
        unpaidBreak.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(noPunchInReason)
        parcel.writeLong(totalDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkLogPdfData> {
        override fun createFromParcel(parcel: Parcel): WorkLogPdfData {
            // Named arguments are evaluated top to bottom, matching the write order; date can use
            // !! because it is a non-null property and so is never written as null.
            return WorkLogPdfData(
                id = parcel.readInt(),
                date = parcel.readString()!!,
                workLogProjectPdfDataList = List(parcel.readInt()) {
                    // List(n) runs this block n times in order, and each call consumes one
                    // project's fields from the parcel.
                    WorkLogProjectPdfData.CREATOR.createFromParcel(parcel)
                },
                evsaRia = List(parcel.readInt()) { Punch.CREATOR.createFromParcel(parcel) },
                travelTime = parcel.readLong(),

                unpaidBreak = if (parcel.readInt() == 0) null else parcel.readParcelable(UnpaidBreak::class.java.classLoader),
                noPunchInReason = parcel.readString(),
                totalDuration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WorkLogPdfData?> {
            return arrayOfNulls(size)
        }
    }

}

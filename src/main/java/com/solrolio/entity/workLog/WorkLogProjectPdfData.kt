/*
 * Writes one project entry, with its punches and travel times, into an Android Parcel and rebuilds
 * it from one. The write order is id, project flag and data, punch count and punches, travel-time
 * count and items, then total duration, and CREATOR reads in exactly that order. WorkLogPdfData
 * embeds these entries inline by calling writeToParcel and CREATOR directly.
 */
package com.solrolio.entity.workLog

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchProject
import com.solrolio.entity.travelTime.TravelTime

data class WorkLogProjectPdfData(
    var id: Int,
    var project: PunchProject?,
    var evsaRia: List<Punch>,
    var travelTimeList: List<TravelTime>,
    var totalDuration: Long = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)

        // The project is written inline after a 0/1 flag rather than with writeParcelable, so no
        // class name is stored, and the reader calls PunchProject.CREATOR only when the flag is 1.
        project.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        // Lists are written as a size followed by each element
        parcel.writeInt(evsaRia.size)
        for (punch in evsaRia) {
            punch.writeToParcel(parcel, flags)
        }
        parcel.writeInt(travelTimeList.size)
        for (time in travelTimeList) {
            time.writeToParcel(parcel, flags)
        }

        parcel.writeLong(totalDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkLogProjectPdfData> {
        override fun createFromParcel(parcel: Parcel): WorkLogProjectPdfData {
            // A read out of step with writeToParcel shifts every later field; if a count were
            // skipped, the first punch's data would be read as a list size.
            return WorkLogProjectPdfData(
                id = parcel.readInt(),
                project = if (parcel.readInt() == 0) null else PunchProject.CREATOR.createFromParcel(parcel),
                evsaRia = List(parcel.readInt()) { Punch.CREATOR.createFromParcel(parcel) },
                travelTimeList = List(parcel.readInt()) { TravelTime.CREATOR.createFromParcel(parcel) },
                totalDuration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WorkLogProjectPdfData?> {
            return arrayOfNulls(size)
        }
    }
}

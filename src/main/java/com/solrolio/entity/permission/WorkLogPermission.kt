/*
 * Holds work-log permission flags that kotlinx.serialization maps to the JSON keys in @SerialName
 * and that Android Parcel carries between components. writeToParcel writes ints in field order and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.solrolio.entity.permission

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkLogPermission(
    @SerialName(value = "viewOwnWorklog")
    var viewOwnWorkLog: Boolean,

    @SerialName(value = "viewAllWorklog")
    var viewAllWorkLog: Boolean,

    @SerialName(value = "exportOwnWorklog")
    var exportOwnWorkLog: Boolean? = null,

    @SerialName(value = "exportAllWorklog")
    var exportAllWorkLog: Boolean? = null,

    @SerialName(value = "deleteUnpaidBreak")
    var deleteUnpaidBreak: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkLogPermission> = Creator()
    }

    class Creator : Parcelable.Creator<WorkLogPermission> {
        /**
         * Each required flag takes one int. Each nullable flag takes a presence int and then, if
         * that is nonzero, a value int. For example, 1,0 gives false and a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = WorkLogPermission(
            viewOwnWorkLog = parcel.readInt() != 0,
            viewAllWorkLog = parcel.readInt() != 0,
            exportOwnWorkLog = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            exportAllWorkLog = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            deleteUnpaidBreak = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<WorkLogPermission?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Nullable flags are written as a presence marker followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Required flags get no presence marker, matching the single reads in createFromParcel.
        out.writeInt(if (viewOwnWorkLog) 1 else 0)
        out.writeInt(if (viewAllWorkLog) 1 else 0)
        exportOwnWorkLog?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run { out.writeInt(0) }
        exportAllWorkLog?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run { out.writeInt(0) }
        deleteUnpaidBreak?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run { out.writeInt(0) }
    }
}

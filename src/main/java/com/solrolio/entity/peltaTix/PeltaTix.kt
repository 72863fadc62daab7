/*
 * Models a record with a title, a type and four boolean flags that can go through
 * kotlinx.serialization and can also be passed between Android components as a Parcelable. The
 * Parcel layout is positional: the two strings come first, then the four flags in declaration
 * order, and Creator reads them back in that same order.
 */
package com.solrolio.entity.peltaTix

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PeltaTix(
    val title: String,
    val type: String,
    val isPaid: Boolean,
    val isUnpaid: Boolean,
    val isEnabled: Boolean,
    val isCustom: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(type)
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isPaid) 1 else 0)
        out.writeInt(if (isUnpaid) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(if (isCustom) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeltaTix> = Creator()
    }

    class Creator : Parcelable.Creator<PeltaTix> {
        override fun createFromParcel(parcel: Parcel): PeltaTix {
            return PeltaTix(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PeltaTix?> {
            return arrayOfNulls(size)
        }
    }
}

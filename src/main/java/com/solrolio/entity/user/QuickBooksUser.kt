/*
 * A user decoded from JSON, where "fullName" fills name, that can also be passed as a Parcelable.
 * isSelected is left out of serialization but kept in the parcel.
 */
package com.solrolio.entity.user

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class QuickBooksUser(
    val id: String,
    @SerialName("fullName")
    val name: String,
    @Transient
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<QuickBooksUser> {
        /**
         * Reads in the order writeToParcel wrote: id, name, then the selection as 1 or 0.
         */
        override fun createFromParcel(p: Parcel): QuickBooksUser {
            return QuickBooksUser(
                id = p.readString()!!,
                name = p.readString()!!,
                isSelected = p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuickBooksUser?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuickBooksUser> = Creator()
    }
}

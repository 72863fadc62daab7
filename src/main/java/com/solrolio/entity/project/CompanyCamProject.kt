/*
 * Holds a CompanyCam project record that can be serialized with kotlinx.serialization and passed
 * through an Android Parcel. Parcelling is written by hand: writeToParcel emits fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. The nested address, coordinates and avatar objects are written inline into the same
 * parcel.
 */
package com.solrolio.entity.project

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.address.Address
import com.solrolio.entity.avatar.Avatar
import com.solrolio.entity.coordinates.Coordinates
import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamProject(
    val id: String,
    val companyId: String,
    val status: String,
    val name: String?,
    val address: Address,
    val coordinates: Coordinates,
    val companyCamLink: String,
    val companyCamDeepLink: String,
    val photos: Int,
    val avatar: Avatar?,
    val createdAt: Long
) : Parcelable {
    /**
     * The field order here is the parcel format, so any reordering must be mirrored in
     * createFromParcel or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(companyId)
        out.writeString(status)
        out.writeString(name)
        address.writeToParcel(out, flags)
        coordinates.writeToParcel(out, flags)
        out.writeString(companyCamLink)
        out.writeString(companyCamDeepLink)
        out.writeInt(photos)
        // Presence marker for the nullable avatar
        if (avatar == null) out.writeInt(0)
        else { out.writeInt(1); avatar.writeToParcel(out, flags) }
        out.writeLong(createdAt)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyCamProject> = Creator()
    }

    class Creator : Parcelable.Creator<CompanyCamProject> {
        /**
         * Non-null strings are read with !!, so a null value in those slots throws
         * NullPointerException; only name may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = CompanyCamProject(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            Address.CREATOR.createFromParcel(parcel),
            parcelableCreator<Coordinates>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<Avatar>().createFromParcel(parcel),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<CompanyCamProject>(size)
    }
}

/*
 * Describes one photo with its project, status, creator, creation time, URL list and optional
 * description. The class can be serialized with kotlinx.serialization and is also Parcelable by
 * hand. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * The URL list is stored as a count followed by each PhotoUrl's own parcel data.
 */
package com.solrolio.entity.photo.companyCam

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamPhoto(
    val id: String,
    val projectId: String,
    val status: String,
    val creator: String,
    val createdAt: Long,
    val urls: List<PhotoUrl>,
    val description: String?
) : Parcelable {
    /**
     * The four leading strings use !!, so a null one in the parcel throws; the description is the
     * only field read as nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        // Size-prefixed list of photo URLs
        parcel.readInt().let { size ->
            ArrayList<PhotoUrl>(size).apply {
                // parcelableCreator is the kotlinx.parcelize lookup of PhotoUrl's creator. Each
                // call reads back exactly the bytes that url.writeToParcel wrote.
                repeat(size) { add(parcelableCreator<PhotoUrl>().createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(projectId)
            writeString(status)
            writeString(creator)
            writeLong(createdAt)

            // The count tells the reader how many PhotoUrl entries follow. An empty list writes 0,
            // and the reader then builds an empty list.
            writeInt(urls.size)
            for (url in urls) {
                // PhotoUrl data is written directly, with no class name the way writeParcelable
                // would add one, to match the direct createFromParcel read.
                url.writeToParcel(this, flags)
            }

            // writeString accepts null, so a missing description comes back as null from
            // readString.
            writeString(description)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyCamPhoto> {
            override fun createFromParcel(parcel: Parcel) = CompanyCamPhoto(parcel)
            override fun newArray(size: Int): Array<CompanyCamPhoto?> = arrayOfNulls(size)
        }
    }

}

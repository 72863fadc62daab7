/*
 * Defines a note record that is both JSON-serializable through kotlinx.serialization and Android
 * Parcelable through hand-written parcel code. writeToParcel and Creator.createFromParcel must
 * handle fields in exactly the same order, because a Parcel carries no field names. The nested
 * user is written by its own writeToParcel and read back by the parcelize-generated creator.
 */
package com.solrolio.entity.note

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.user.BaseUserLegacy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Note(
    val _id: String,
    val date: String,
    var note: String = "",
    @SerialName("punches") val punchesIds: List<String>,
    val images: List<String> = emptyList(),
    val user: BaseUserLegacy,
    @SerialName("project") val projectId: String,
    val userName: String?,
    val createdAt: String,
    val updatedAt: String,
    // Local-only flag, written to parcels but never serialized
    @Transient var isPinned: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(date)
        out.writeString(note)
        out.writeStringList(punchesIds)
        out.writeStringList(images)
        // The user is written inline with no type marker, so the reader must call the matching
        // creator at this same position.
        user.writeToParcel(out, flags)
        out.writeString(projectId)
        out.writeString(userName)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        // The Boolean is stored as 1 or 0 because it is read back with readInt() != 0.
        out.writeInt(if (isPinned) { 1 } else { 0 })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Note> = Creator()
    }

    class Creator : Parcelable.Creator<Note> {

        override fun createFromParcel(parcel: Parcel): Note {
            // Only userName may come back null; every other !! throws NullPointerException if a
            // null was written for that field.
            return Note(
                _id = parcel.readString()!!,
                date = parcel.readString()!!,
                note = parcel.readString()!!,
                punchesIds = parcel.createStringArrayList()!!,
                images = parcel.createStringArrayList()!!,
                user = parcelableCreator<BaseUserLegacy>().createFromParcel(parcel),
                projectId = parcel.readString()!!,
                userName = parcel.readString(),
                createdAt = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                isPinned = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }

    }

}

/*
 * Holds a new note's date, text, project ID and punch IDs, and can be serialized with kotlinx or
 * passed through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order.
 */
package com.solrolio.entity.note

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NewNote(
    var date: String,
    var note: String,
    var projectId: String,
    var punches: List<String>? = listOf(),
) :  Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order so createFromParcel can read them back by position,
     * and a null punches list comes back as null.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(this.date);
        out.writeString(this.note)
        out.writeString(this.projectId)
        out.writeStringList(this.punches)
    }

    class Creator : Parcelable.Creator<NewNote> {
        override fun createFromParcel(parcel: Parcel): NewNote {
            // don't change order
            return NewNote(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<NewNote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewNote> = Creator()
    }
}

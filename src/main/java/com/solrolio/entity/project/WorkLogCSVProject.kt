/*
 * Holds one project's work-log data, serialized by kotlinx with the keys "project" and
 * "projectNotes", and passed between Android components as a Parcelable whose write and read
 * orders must match field for field.
 */
package com.solrolio.entity.project

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.note.Note
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class WorkLogCSVProject(
    @SerialName("project")
    var projectId: String,
    var projectName: String,
    @SerialName("projectNotes")
    var notes: List<Note>,
    var projectTotal: Long,
    var duration: Long
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(projectId)
        writeString(projectName)
        // The note count goes ahead of the notes so the reader knows how many to read back.
        writeInt(notes.size)
        notes.forEach { it.writeToParcel(out, flags) }
        writeLong(projectTotal)
        writeLong(duration)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WorkLogCSVProject> {
        override fun createFromParcel(parcel: Parcel): WorkLogCSVProject {
            val projectId = parcel.readString()
            val projectName = parcel.readString()
            // Reads in exactly the write order; with a count of 2, two notes are read before
            // projectTotal.
            val size = parcel.readInt()
            val notes = ArrayList<Note>(size)
            for (i in 0 until size) {
                notes.add(Note.CREATOR.createFromParcel(parcel))
            }
            val projectTotal = parcel.readLong()
            val duration = parcel.readLong()
            // A null string read from the parcel makes these assertions throw.
            return WorkLogCSVProject(projectId!!, projectName!!, notes, projectTotal, duration)
        }

        override fun newArray(size: Int): Array<WorkLogCSVProject?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkLogCSVProject> = Creator()
    }
}

/*
 * Holds one task, decoded from JSON by kotlinx.serialization and also passed between Android
 * components as a Parcelable. The JSON keys "completedBy" and "project" map to completedByUser and
 * projectId, and both Date fields go through DateSerializer. createdAt stays a plain string.
 * writeToParcel and Creator.createFromParcel must keep the same field order, so any field added or
 * reordered has to change in both.
 */
package com.solrolio.entity.task

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.serializers.DateSerializer
import com.solrolio.entity.user.BaseUserLegacy
import com.solrolio.entity.user.MinimalUser
import com.solrolio.enums.TaskStatus
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
data class Task(
    val _id: String,
    val user: BaseUserLegacy,

    @SerialName("completedBy")
    val completedByUser: MinimalUser? = null,

    @SerialName("project")
    val projectId: String,

    @Serializable(with = DateSerializer::class)
    val date: Date,

    val description: String,

    val status: TaskStatus,

    val createdAt: String,

    @Serializable(with = DateSerializer::class)
    val updatedAt: Date,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Task> = Creator()
    }

    class Creator : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // The reads follow writeToParcel's order exactly, and each readString()!! throws if a
            // null string was read.
            return Task(
                parcel.readString()!!,
                parcelableCreator<BaseUserLegacy>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MinimalUser>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                TaskStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
            )
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        user.writeToParcel(dest, flags)
        // The 0/1 marker tells createFromParcel whether user data follows.
        completedByUser.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(projectId)
        dest.writeSerializable(date)
        dest.writeString(description)
        dest.writeString(status.name)
        dest.writeString(createdAt)
        dest.writeSerializable(updatedAt)
    }
}

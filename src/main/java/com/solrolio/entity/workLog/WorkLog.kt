/*
 * Holds one day's work record and converts it to and from an Android Parcel by hand, field by
 * field. The class is annotated for kotlinx serialization, and two properties are read from JSON
 * keys that differ from their property names. writeToParcel and CREATOR.createFromParcel have to
 * agree on the order of fields and on each presence flag, or reading the parcel goes out of step.
 * shallowCopy builds a copy that has its own break, project, travel-time and no-punch-in objects
 * but shares the notes list and the daily comment.
 */
package com.solrolio.entity.workLog

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.unboxOrZero
import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.dailyComment.DailyComment
import com.solrolio.entity.noPunchInReason.NoPunchInReason
import com.solrolio.entity.note.Note
import com.solrolio.entity.project.WorkLogProject
import com.solrolio.entity.travelTime.TravelTime
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.solrolio.enums.NoPunchInReasonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkLog(
    var date: String? = null,
    var unpaidBreak: UnpaidBreak? = null,
    var projects: List<WorkLogProject>? = null,
    var dailyTotal: Long? = null,
    @SerialName("dailyPunchesNotes")
    var notes: List<Note>? = null,
    var dailyTravelTime: Long? = null,
    var travelTimeTimeline: List<TravelTime>? = null,
    @SerialName("noPunchinReason")
    var noPunchInReason: NoPunchInReason? = null,
    var timezone: String? = null,
    var dailyComment: DailyComment? = null,
) : BaseExpandableItem(), Parcelable {

    /**
     * Looks for the enum entry whose serverKey equals the reason's description and returns that
     * entry's localized string. If no entry matches, it falls back to the raw description. It
     * returns null when there is no reason at all.
     */
    fun getNoPunchInReasonTitle(context: Context): String? {
        return NoPunchInReasonType.values()
            .firstOrNull { it.serverKey == noPunchInReason?.description }
            ?.let { context.getString(it.noClockInReasonRes.unboxOrZero()) }
            ?: noPunchInReason?.description
    }

    /**
     * Calls copy() on unpaidBreak, noPunchInReason and each TravelTime, and calls shallowCopy() on
     * each project. The notes list and dailyComment are passed by reference, so the copy and the
     * original share them.
     */
    fun shallowCopy(): WorkLog {
        return WorkLog(
            date = date,
            unpaidBreak = unpaidBreak?.copy(),
            projects = projects?.map { it.shallowCopy() },
            dailyTotal = dailyTotal,
            notes = notes,
            dailyTravelTime = dailyTravelTime,
            travelTimeTimeline = travelTimeTimeline?.map { it.copy() },
            noPunchInReason = noPunchInReason?.copy(),
            timezone = timezone,
            dailyComment = dailyComment,
        ).apply {
            // isExpanded is not a constructor parameter. Without this line the copy would start
            // with its default value and lose the expanded state.
            isExpanded = this@WorkLog.isExpanded
        }
    }

    override fun describeContents() = 0

    /**
     * Every nullable field other than the two strings is preceded by an int flag: 0 means null and
     * 1 means a value follows. Lists then write their size and each element. For example, two
     * projects are written as 1, 2, then two project records. writeString stores a null string by
     * itself, so date and timezone need no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)

        if (unpaidBreak == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unpaidBreak!!.writeToParcel(out, flags)
        }

        if (projects == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(projects!!.size)
            for (value in projects!!) {
                value.writeToParcel(out, flags)
            }
        }

        if (dailyTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dailyTotal!!)
        }

        if (notes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notes!!.size)
            for (value in notes!!) {
                value.writeToParcel(out, flags)
            }
        }

        if (dailyTravelTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dailyTravelTime!!)
        }

        if (travelTimeTimeline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(travelTimeTimeline!!.size)
            for (value in travelTimeTimeline!!) {
                value.writeToParcel(out, flags)
            }
        }

        if (noPunchInReason == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            noPunchInReason!!.writeToParcel(out, flags)
        }

        // Written between noPunchInReason and dailyComment. createFromParcel reads it at the same
        // position.
        out.writeString(timezone)

        if (dailyComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dailyComment!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkLog> {
            override fun createFromParcel(parcel: Parcel): WorkLog {
                val date = parcel.readString()
                // Each flag is read before its value, in exactly the order writeToParcel wrote
                // them.
                val unpaidBreak: UnpaidBreak? = if (parcel.readInt() == 0) null else parcelableCreator<UnpaidBreak>().createFromParcel(parcel)
                // The flag is read first and the size second, and then each element is read in
                // turn. A flag of 1 with a size of 0 gives an empty list, not null.
                val projects = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { parcelableCreator<WorkLogProject>().createFromParcel(parcel) }
                val dailyTotal = if (parcel.readInt() == 0) null else parcel.readLong()
                // Notes and travel times are read through their CREATOR objects, while the other
                // nested types use parcelableCreator. Both paths read the same bytes that each
                // type's writeToParcel wrote.
                val notes = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { Note.CREATOR.createFromParcel(parcel) }
                val dailyTravelTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val travelTimeTimeline = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map { TravelTime.CREATOR.createFromParcel(parcel) }
                val noPunchInReason: NoPunchInReason? = if (parcel.readInt() == 0) null else parcelableCreator<NoPunchInReason>().createFromParcel(parcel)
                val timezone = parcel.readString()
                val dailyComment: DailyComment? = if (parcel.readInt() == 0) null else parcelableCreator<DailyComment>().createFromParcel(parcel)

                return WorkLog(
                    date = date,
                    unpaidBreak = unpaidBreak,
                    projects = projects,
                    dailyTotal = dailyTotal,
                    notes = notes,
                    dailyTravelTime = dailyTravelTime,
                    travelTimeTimeline = travelTimeTimeline,
                    noPunchInReason = noPunchInReason,
                    timezone = timezone,
                    dailyComment = dailyComment
                )
            }

            // Used by the Parcel framework to build typed arrays, with every slot starting as
            // null.
            override fun newArray(size: Int) = arrayOfNulls<WorkLog>(size)
        }
    }
}

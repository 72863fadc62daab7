/*
 * Models the variants of a clock-in/clock-out dialog as a sealed Parcelable hierarchy, each split
 * into manual and automatic kinds. The base class supplies defaults (accent colour, no animation,
 * no project) that subclasses override, and the boolean flags classify a variant purely by its
 * runtime type. The manual clock-out variant also carries the punches and employees it needs.
 */
package com.solrolio.entity.clockIn

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import kotlinx.parcelize.Parcelize

sealed class ClockInOutDialogType : Parcelable {

    @get:ColorRes
    open val accentColor = R.color.colorAccent

    @get:RawRes
    open val animationRes: Int? = null

    open val project: Project? = null

    val isClockIn: Boolean
        get() = this is ClockIn

    val isClockOut: Boolean
        get() = this is ClockOut

    val isAuto: Boolean
        get() = this is ClockIn.Auto || this is ClockOut.Auto

    val isManual: Boolean
        get() = this is ClockIn.Manual || this is ClockOut.Manual

    sealed class ClockIn : ClockInOutDialogType() {

        class Manual : ClockIn() {
            override val animationRes = R.raw.clock_in_anim

            override fun describeContents() = 0

            override fun writeToParcel(
                out: Parcel,
                flags: Int
            ) {
                // The value written is a placeholder, since a manual clock-in has no state to
                // save.
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Manual> {
                override fun createFromParcel(parcel: Parcel): Manual {
                    // Consumes the one int written by writeToParcel so reads and writes stay
                    // symmetric; its value is discarded.
                    parcel.readInt()
                    return Manual()
                }

                override fun newArray(size: Int) = arrayOfNulls<Manual?>(size)
            }
        }

        @Parcelize
        data class Auto(override val project: Project) : ClockIn() {
            @ColorRes
            override val accentColor = R.color.primaryColor
        }
    }

    sealed class ClockOut : ClockInOutDialogType() {

        @Parcelize
        data class Manual(
            override val project: Project,
            val punches: Array<Punch>,
            val companyEmployees: Array<User>,
            val showAnimation: Boolean = true
        ) : ClockOut() {

            /**
             * With showAnimation false this becomes null, the same as the base default of no
             * animation.
             */
            @RawRes
            override val animationRes = if (showAnimation) R.raw.clock_out_anim else null

            /**
             * Arrays use reference equality in generated data-class equals, so punches are
             * compared by content; companyEmployees and showAnimation are ignored.
             */
            override fun equals(other: Any?) = other is Manual
                    && project == other.project
                    && punches.contentEquals(other.punches)

            /**
             * Hashes only the fields equals compares, so equal instances get equal hashes.
             */
            override fun hashCode() = project.hashCode() * 31 + punches.contentHashCode()
        }

        @Parcelize
        data class Auto(override val project: Project) : ClockOut()
    }
}

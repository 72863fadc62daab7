/*
 * Reminder lead times before clock-in, each with a title string and an offset in milliseconds;
 * parcels carry only the constant name.
 */
package com.solrolio.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.solrolio.R

enum class TimeReminderType(@StringRes val titleRes: Int, val timeBeforeClockInValue: Long) : Parcelable {
    NO_ALERT(R.string.no_alert_to_clock_in, 0),
    SAME_AS_WORKING_SCHEDULE(R.string.same_as_working_schedules, 0),
    /**
     * Offsets are milliseconds: 300_000 is 5 × 60 × 1000, five minutes.
     */
    FIVE_MIN(R.string.five_minutes, 300_000L),
    TEN_MIN(R.string.ten_minutes, 600_000L),
    FIFTEEN_MIN(R.string.fifteen_minutes, 900_000L);

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TimeReminderType> {
        /**
         * Reads back the name written by writeToParcel; valueOf throws if the string matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<TimeReminderType?> = arrayOfNulls(size)
    }
}

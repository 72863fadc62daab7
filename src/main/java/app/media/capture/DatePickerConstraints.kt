/*
 * Gives date pickers constraints that open on the current moment and reject any day after today,
 * with today judged on the UTC calendar.
 */
package app.media.capture

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

object DatePickerConstraints {

    fun createNoFutureDatesConstraints(): CalendarConstraints {
        return CalendarConstraints.Builder()
            .setOpenAt(System.currentTimeMillis())
            .setValidator(object : CalendarConstraints.DateValidator {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}

                override fun isValid(date: Long): Boolean {
                    // The cutoff is the next UTC midnight, rebuilt on each call. With a UTC date
                    // of the 10th, the 10th at 00:00 passes and the 11th at 00:00 fails.
                    return date < Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        add(Calendar.DAY_OF_YEAR, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                }
            })
            .build()
    }
}

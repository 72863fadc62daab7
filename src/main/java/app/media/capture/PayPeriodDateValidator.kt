/*
 * Date picker validator that rejects every date later than minDate. For companies paid
 * semi-monthly, it also allows only the 1st and 16th of each month. Every other date passes.
 */
package app.media.capture

import android.os.Parcel
import logging.Logger
import com.solrolio.entity.company.Company
import com.solrolio.enums.PayPeriod
import com.google.android.material.datepicker.CalendarConstraints
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class PayPeriodDateValidator(

    private val minDate: Calendar,
    private val company: Company
) : CalendarConstraints.DateValidator {

    override fun describeContents(): Int {
        return ConstantsHolder.DEFAULT_VALUE
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Implementation not needed, but if required, write your custom data to the parcel
    }

    override fun isValid(date: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Reading the millis in UTC keeps the day of month independent of the device's time zone.
        calendar.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
        calendar.timeInMillis = date
        // before is true when the candidate is later than minDate, so later dates fail while
        // minDate and earlier dates pass. The comparison uses full instants, so minDate's time of
        // day matters.
        val beforeMinDate = minDate.before(calendar)
        if (beforeMinDate) {
            Logger.debug("PayPeriodDate date false ${calendar.time}")
            return false
        }

        if (company.payPeriod == PayPeriod.SEMI_MONTHLY) {
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            Logger.debug("PayPeriodDate date true semi monthly ${calendar.time}")
            // For example, the 15th and 31st are rejected, while the 1st and 16th pass.
            return dayOfMonth == 16 || dayOfMonth == 1
        }

        Logger.debug("PayPeriodDate date true ${calendar.time}")
        return true
    }


}

/*
 * Prepares the pay-period date picker: it takes the selected pay-period date from the profile
 * items, moves its calendar day into UTC, builds constraints whose validator gets an end-of-day
 * limit and the company, and posts both through the date-selected event.
 */
package app.profile3

import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ProfileItemType
import com.google.android.material.datepicker.CalendarConstraints
import app.media.capture.PayPeriodDateValidator
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DatePickerSetupAction(private val viewModel: CompanyProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.appPreferences.company?.apply {
            // Falls back to now if there is no PAY_PERIOD item of the pay-period subtype.
            val payPeriodDate =
                viewModel.profileItemsLiveData.value?.find { it.type == ProfileItemType.PAY_PERIOD }?.let {
                    (it as? ProfileRecyclerItem.ProfileItemPayPeriodItem)?.payPeriodSelected
                } ?: Date()

            val calendar = Calendar.getInstance()
            calendar.time = payPeriodDate

            // Only year and day of year are copied, so the time of day stays that of the current
            // moment in UTC.
            val calendarUTC = Calendar.getInstance()
            calendarUTC.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
            calendarUTC.apply {
                set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
            }

            // Today in UTC at 23:59, handed to the validator as its limit.
            val maxDate = Calendar.getInstance()
            maxDate.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
            maxDate.apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
            }

            val constraintsBuilderRange = CalendarConstraints.Builder()
                .setOpenAt(System.currentTimeMillis())
                // Set validator for date range
                .setValidator(
                    PayPeriodDateValidator(
                        maxDate,
                        this
                    )
                )
            viewModel.dateSelectedEvent.value =
                Pair(constraintsBuilderRange.build(), calendarUTC.time.time)
        }
    }
}

package app.media.capture

import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.PayPeriod
import app.core.DateTimeHelper
import java.time.LocalDate
import java.time.LocalTime

/**
 * Utility class for building pay period ranges based on company creation date,
 * next pay period date, and selected pay period type (weekly, bi-weekly, monthly, etc.).
 */
class PayPeriodCalculator(private val dateTimeUtils: DateTimeHelper) {

    /**
     * Overwritten on each buildPayPeriods call. The builders use nextPayPeriodDay as a cursor that
     * moves backwards.
     */
    private var companyCreatedAt = LocalDate.now()
    private var nextPayPeriodDay = LocalDate.now()

    /**
     * Builds the pay period ranges from the current period back to the company creation date.
     */
    fun getPayPeriodRanges(
        companyCreatedAt: LocalDate,
        nextPayPeriodDay: LocalDate,
        payPeriod: PayPeriod
    ): List<PayPeriodRange> = buildPayPeriods(companyCreatedAt, nextPayPeriodDay, payPeriod)

    fun buildPayPeriods(
        companyCreatedAt: LocalDate,
        nextPayPeriodDay: LocalDate,
        payPeriod: PayPeriod
    ): List<PayPeriodRange> {
        this.companyCreatedAt = companyCreatedAt
        this.nextPayPeriodDay = nextPayPeriodDay

        // Ranges are listed newest first. The do-while always yields at least one range, and the
        // last range is the one containing companyCreatedAt.
        return when (payPeriod) {
            PayPeriod.WEEKLY -> buildPeriodsByWeeks(1)
            PayPeriod.BI_WEEKLY -> buildPeriodsByWeeks(2)

            PayPeriod.SEMI_MONTHLY -> {
                val result = mutableListOf<PayPeriodRange>()
                val today = LocalDate.now()
                var currentDate: LocalDate

                // Determine the end date of the current semi-monthly period
                currentDate = if (LocalDate.now().dayOfMonth < 16) {
                    // Before the 16th, the period ends on the 15th: the 9th plus 6 days gives the
                    // 15th. Otherwise it ends on the last day of the month: April 20 plus 10 days
                    // gives the 30th.
                    today.plusDays(15L - today.dayOfMonth)
                } else {
                    val daysInMonth = today.month.length(LocalDate.now().isLeapYear)
                    LocalDate.now().plusDays(daysInMonth.toLong() - LocalDate.now().dayOfMonth)
                }

                do {
                    val start = if (currentDate.dayOfMonth > 15)
                        currentDate.withDayOfMonth(16).atStartOfDay()
                    else
                        currentDate.withDayOfMonth(1).atStartOfDay()

                    val end = currentDate.atTime(LocalTime.MAX)

                    result += PayPeriodRange(
                        dateTimeUtils.formatLocalDateTime(start) ?: "",
                        dateTimeUtils.formatLocalDateTime(end) ?: ""
                    )

                    // Steps to the day before the current start, either the 15th or the previous
                    // month's last day.
                    currentDate = if (currentDate.dayOfMonth > 15)
                        currentDate.withDayOfMonth(16).minusDays(1)
                    else
                        currentDate.withDayOfMonth(1).minusDays(1)
                } while (companyCreatedAt.isBefore(currentDate.plusDays(1)))

                result.toList()
            }

            PayPeriod.MONTHLY -> {
                val result = mutableListOf<PayPeriodRange>()

                // Advance the next pay day past today, then step back one month to the current period
                while (this.nextPayPeriodDay.atStartOfDay()
                        .isBefore(LocalDate.now().plusDays(1).atStartOfDay())
                ) {
                    // This loop stops at the first pay day after today. With a pay day of Jan 10
                    // and today Mar 5, it stops at Mar 10, which the next line moves back to Feb
                    // 10, giving a period from Feb 10 to Mar 9. plusMonths clamps, so a 31st
                    // becomes the 28th after February and stays there.
                    this.nextPayPeriodDay = this.nextPayPeriodDay.plusMonths(1)
                }

                this.nextPayPeriodDay = this.nextPayPeriodDay.minusMonths(1)

                do {
                    val start = this.nextPayPeriodDay.atStartOfDay()
                    val end = this.nextPayPeriodDay.plusMonths(1).minusDays(1).atTime(LocalTime.MAX)

                    result += PayPeriodRange(
                        dateTimeUtils.formatLocalDateTime(start) ?: "",
                        dateTimeUtils.formatLocalDateTime(end) ?: ""
                    )

                    this.nextPayPeriodDay = this.nextPayPeriodDay.minusMonths(1)
                } while (companyCreatedAt.isBefore(this.nextPayPeriodDay.plusMonths(1)))

                result.toList()
            }
        }
    }

    /**
     * Builds a list of pay periods based on a fixed number of weeks.
     */
    private fun buildPeriodsByWeeks(weekCount: Int): List<PayPeriodRange> {
        val result = mutableListOf<PayPeriodRange>()

        // Advance the next pay day past today, then step back one day to the end of the current period
        while (nextPayPeriodDay.atStartOfDay().isBefore(LocalDate.now().plusDays(1).atStartOfDay())) {
            if (nextPayPeriodDay.atStartOfDay().isBefore(LocalDate.now().plusDays(1).atStartOfDay())) {
                // Weekly example: a pay day of Mar 1 and today Mar 10 stop at Mar 15. That end
                // moves back to Mar 14, giving a period from Mar 8 to Mar 14.
                nextPayPeriodDay = nextPayPeriodDay.plusDays((7 * weekCount).toLong())
            }
        }

        nextPayPeriodDay = nextPayPeriodDay.minusDays(1)

        do {
            // Start is the end minus 7×weekCount plus 1: a bi-weekly end of Mar 14 starts on Mar
            // 1.
            val start = nextPayPeriodDay.minusDays((7 * weekCount).toLong()).plusDays(1).atStartOfDay()
            val end = nextPayPeriodDay.atTime(LocalTime.MAX)

            result += PayPeriodRange(
                dateTimeUtils.formatLocalDateTime(start) ?: "",
                dateTimeUtils.formatLocalDateTime(end) ?: ""
            )

            nextPayPeriodDay = nextPayPeriodDay.minusDays((7 * weekCount).toLong())
        } while (companyCreatedAt.isBefore(nextPayPeriodDay.plusDays(1)))

        return result.toList()
    }
}

package app.media.capture

import app.core.DateTimeHelper
import com.solrolio.entity.workLog.PayPeriodRange
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class PayPeriodRangeCalculator @Inject constructor(
    val payPeriodProvider: PayPeriodCalculator, val dateTimeUtils: DateTimeHelper
) {
    /**
     * These dates are set when the calculator is created; the payroll screen moves them to the
     * company's pay year.
     */
    var startOfYear: LocalDate = (LocalDate.now().withDayOfYear(1))
    var endOfYear: LocalDate =
        (LocalDate.now().withDayOfYear(startOfYear.lengthOfYear()))
    var today: LocalDate = (LocalDate.now())

    /** The years the pay year spans, as labels. */
    fun getYearLabelsFlow(): Flow<List<String>> =
        flowOf((startOfYear.year..endOfYear.year).map { it.toString() })

    /** The label of the pay year that holds today. */
    fun getCurrentYearLabelFlow(): Flow<String> = flowOf(today.year.toString())

    /**
     * Nothing, for any [year]: the pair the payroll screen shows is the pay year's hours and minutes
     * worked, which UserDataLoader fetches; a year label alone gives none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getYearRangeFlow(year: Int?): Flow<Pair<Long, Long>> = emptyFlow()


    /**
     * Builds the pay periods of the given length that cover the current year
     * and returns the range they span.
     *
     * @param weeks The length of each pay period in weeks.
     * @return The range between the first and the last generated pay period.
     */
    fun buildPayPeriodRange(
        weeks: Long
    ): PayPeriodRange {
        // Periods are aligned so that one starts today. With weeks = 2, the first ends today + 13
        // days. weeks must be positive, or the forward loop never ends.
        val cycles = buildList {
            var tempEndDate = today.plusWeeks(weeks).minusDays(1)

            // Steps forward until an end falls after Dec 31. The next line steps back once, so the
            // latest period ends on or before Dec 31.
            while (tempEndDate.isBefore(endOfYear.plusDays(1))) tempEndDate =
                tempEndDate.plusWeeks(weeks)
            tempEndDate = tempEndDate.minusWeeks(weeks)

            // Walks backwards and adds periods while their end is on or after Jan 1. The earliest
            // one may start in the previous year. A date that fails to format becomes "".
            do {
                add(
                    PayPeriodRange(
                        startDate = dateTimeUtils.formatLocalDateTime(
                            tempEndDate.minusWeeks(weeks).plusDays(1).atStartOfDay()
                            ) ?: "",
                        endDate = dateTimeUtils.formatLocalDateTime(
                            tempEndDate.atTime(
                                LocalTime.MAX
                            )
                        )
                            ?: "",
                    )
                )
                tempEndDate = tempEndDate.minusWeeks(weeks)
            } while (startOfYear.isBefore(tempEndDate.plusDays(1)))
        }
        // cycles is in descending order, so the range spans the earliest start to the latest end.
        return PayPeriodRange(
            startDate = cycles.last().startDate,
            endDate = cycles.first().endDate
        )
    }
}

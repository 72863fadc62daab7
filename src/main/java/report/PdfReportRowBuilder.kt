/*
 * Builds one PdfEmployeeRow per user from a ProjectPdfReport's punch-ins and travel times. Both
 * lists are grouped by userId. For each user, durations are summed, split into hours and leftover
 * minutes, priced and formatted. Travel cost takes the hourly price of the punch linked by
 * prevPunchId or currPunchId, as the allocation type selects. Only users with at least one punch
 * get a row, so travel times for users with no punches are left out.
 */
package report

import app.di.AppContext
import com.solrolio.R
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import app.media.capture.CurrencySymbolProvider
import app.core.DateTimeHelper
import format.CurrencyFormatter
import model.PdfEmployeeRow
import pdfmodel.ProjectPdfReport
import util.formatFloat
import util.toFloatOrZero
import app.ui.unboxLongOrZero
import java.util.concurrent.TimeUnit

class PdfReportRowBuilder(
    private val context: AppContext,
    private val dateTimeUtils: DateTimeHelper,
    currencySymbolProvider: CurrencySymbolProvider
) {
    /**
     * Read once when the builder is created, and reused for every row.
     */
    private val currencySymbol = currencySymbolProvider.currencySymbol
    fun buildEmployeeRows(pdf: ProjectPdfReport): ArrayList<PdfEmployeeRow> {
        // Group punches and travel times by userId
        val punchesByUser = pdf.punchIns.groupBy { it.userId }
        val travelByUser = pdf.travelTimes.groupBy { it.userId }

        // Rows follow the order in which userIds first appear among the punches, because groupBy
        // keeps that order.
        return punchesByUser.map { (userId, punches) ->
            val punchById = punches.associateBy { it.id }
            val travel = travelByUser[userId].orEmpty()

            val siteMs = punches.sumOf { it.duration.unboxLongOrZero() }
            val travelMs = travel.sumOf { it.durationMillis.unboxLongOrZero() }
            val totalMs = siteMs + travelMs

            // Hourly price of the most recent punch
            val hourlyPrice = punches.maxByOrNull { it.createdAtUtcTimestamp }?.employeeHourlyPrice?.toFloatOrZero() ?: 0f
            val hourlyRate = hourlyPrice / 100f

            val siteH = TimeUnit.MILLISECONDS.toHours(siteMs)
            // Minutes are taken modulo 60 and seconds are truncated. For example, 5,400,000 ms
            // gives 1 h and 30 min.
            val siteM = (TimeUnit.MILLISECONDS.toMinutes(siteMs) % 60)
            val travH = TimeUnit.MILLISECONDS.toHours(travelMs)
            val travM = (TimeUnit.MILLISECONDS.toMinutes(travelMs) % 60)
            val totH = TimeUnit.MILLISECONDS.toHours(totalMs)
            val totM = (TimeUnit.MILLISECONDS.toMinutes(totalMs) % 60)

            // Cost of on-site time, per punch at its own hourly price
            var siteCost = 0f
            punches.forEach { p ->
                val ph = p.employeeHourlyPrice?.toFloatOrZero() ?: 0f
                val pd = p.duration.unboxLongOrZero()
                // Cost uses whole minutes per punch. For example, price 3000 for 90 min gives
                // 3000/60*90/100 = 45.0. Because seconds are dropped per punch, this can differ
                // from siteMs times hourlyRate.
                siteCost += (ph / 60f) * TimeUnit.MILLISECONDS.toMinutes(pd) / 100f
            }

            var totalCost = siteCost
            travel.forEach { t ->
                val hp = when (t.assignedTravelTime) {
                    // Origin uses the price of the punch before the travel, and destination uses
                    // the punch after it.
                    TravelTimeAllocationType.ASSIGN_TO_ORIGIN ->
                        punchById[t.prevPunchId]?.employeeHourlyPrice?.toFloatOrZero() ?: 0f
                    TravelTimeAllocationType.ASSIGN_TO_DESTINATION ->
                        punchById[t.currPunchId]?.employeeHourlyPrice?.toFloatOrZero() ?: 0f
                    // For example, prices 2000 and 3000 average to 2500. If one punch is missing,
                    // it counts as 0 and halves the other's price.
                    TravelTimeAllocationType.UNASSIGNED, null -> {
                        // Unassigned: average of origin and destination rates
                        val prev = punchById[t.prevPunchId]?.employeeHourlyPrice?.toFloatOrZero() ?: 0f
                        val curr = punchById[t.currPunchId]?.employeeHourlyPrice?.toFloatOrZero() ?: 0f
                        (prev + curr) / 2f
                    }
                }
                totalCost += hp / 60f * TimeUnit.MILLISECONDS.toMinutes(t.durationMillis.unboxLongOrZero()) / 100f
            }

            // Format all fields
            val employeeName = punches.first().employeeName.orEmpty()
            val onSiteTitle = String.format(context.getString(R.string.time_points), siteH, siteM)
            val travelTitle = String.format(context.getString(R.string.time_points), travH, travM)
            val totalTitle = String.format(context.getString(R.string.time_points), totH, totM)

            // Blank whenever the most recent punch has no price, even if older punches were priced
            // and totalCost is nonzero.
            val hourlyRateTitle = if (hourlyPrice == 0f) "" else {
                CurrencyFormatter.format(currencySymbol, hourlyRate.formatFloat())
            }

            val totalCostTitle = if (hourlyPrice == 0f) "" else {
                CurrencyFormatter.format(currencySymbol, totalCost.formatFloat())
            }

            // Create struct with all fields
            PdfEmployeeRow().apply {
                this.employeeName = employeeName
                this.totalOnSiteTimeTitle = onSiteTitle
                this.totalTravelTimeTitle = travelTitle
                this.totalTimeTitle = totalTitle
                this.hourlyRateTitle = hourlyRateTitle
                this.totalCostTitle = totalCostTitle
                this.onSiteHours = siteH
                this.onSiteMinutes = siteM
                this.onSiteMillis = siteMs
                this.travelHours = travH
                this.travelMinutes = travM
                this.travelMillis = travelMs
                this.totalHours = totH
                this.totalMinutes = totM
                this.totalMillis = totalMs
                this.hourlyRate = hourlyRate
                this.totalCost = totalCost
                // Each flag is true if any punch qualifies. A null value counts as false.
                this.edited = punches.any { it.isEdited == true }
                this.added = punches.any { it.isAdded == true }
                this.outside = punches.any {
                    it.clockedInLocation?.isOutside == true || it.clockedOutLocation?.isOutside == true
                }
            }
        }.toCollection(ArrayList())
    }
}

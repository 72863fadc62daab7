/*
 * Draws two kinds of PDF report, a project time sheet and a per-employee work log, on fixed page
 * coordinates and returns the Uri of the exported file. buildProjectReport drives an
 * EmployeeReportDocument: it fills in parsed timestamps and durations on each punch, then draws a
 * header, a per-employee summary table with a totals row, and one section per clock-in date.
 * buildWorkLogReport drives a WorkLogPdfRenderer: it draws one grid table per day-data entry with
 * one column per date, then a page block for each employee with day rows and a pay summary. Both
 * share the renderer's cursorY as the running vertical position. Most rows are measured first and
 * checked with ensureSpace, rebuilt at the new cursorY when that call returns true, then drawn,
 * and cursorY then moves down by the row height. The export file name is built from the date range
 * and the current month.
 */
package app.pdf2

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.print.PrintAttributes
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di.AppContext
import com.solrolio.R
import com.solrolio.module.pdf.enums.SpaceDividerType
import app.media.capture.CurrencySymbolProvider
import util.formatAmount
import app.ui.isNonEmpty
import util.toFloatOrZero
import app.pdf.EmployeeReportDocument
import app.pdf.ItemComparator
import app.pdf.ItemSortComparator
import app.pdf.PdfReportDocument
import app.pdf.PdfRowHelper
import app.pdf.WorkLogPdfRenderer
import report.EmployeeDayReportMapper
import report.PdfReportRowBuilder
import pdfmapper.PunchComparator
import pdfmodel.PdfDateSection
import pdfmodel.ProjectPdfReport
import report.WorkLogPdfReport
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Holds the collaborators the two report builders pass into their renderers; every injected
 * dependency is forwarded unchanged, with currencySymbolProvider used only by the work-log
 * renderer and the two mappers only by the project report.
 */
class PdfReportGenerator(
    val context: AppContext,
    val printAttributes: PrintAttributes,
    val appPreferences: AppPreferences,
    val resources: Resources,
    val dateTimeUtils: DateTimeHelper,
    val employeeReportMapper: PdfReportRowBuilder,
    val employeeDayReportMapper: EmployeeDayReportMapper,
    val fileUtils: ImageFileHelper,
    val currencySymbolProvider: CurrencySymbolProvider,
) {

    /**
     * Builds the project time sheet from pdfReport and returns the exported file's Uri. It writes
     * timestamp and duration fields back onto the punches in pdfReport, so the caller's objects
     * are changed by this call.
     */
    fun buildProjectReport(pdfReport: ProjectPdfReport): Uri {

        // A new document is created for each call, so page state, cursorY and the time fields set
        // below never carry over between reports.
        val pdfReportDocument = EmployeeReportDocument(
            context,
            resources,
            dateTimeUtils,
            employeeReportMapper,
            employeeDayReportMapper,
            printAttributes,
            appPreferences,
            fileUtils,
        )

        pdfReportDocument.clearCache()

        pdfReport.punchIns.forEach {
            // Only punches with both a clock-in and a clock-out get timestamps; any other punch
            // keeps whatever duration it already had, and the totals below count a null duration
            // as 0.
            if (it.clockedInAtUtc != null && it.clockedOutAtUtc != null) {
                it.clockedInAtUtcTimestamp =
                    pdfReportDocument.dateTimeUtils.parseDefaultMillis(it.clockedInAtUtc ?: "")
                it.clockedOutAtUtcTimestamp =
                    pdfReportDocument.dateTimeUtils.parseDefaultMillis(it.clockedOutAtUtc ?: "")
                it.createdAtUtcTimestamp =
                    pdfReportDocument.dateTimeUtils.parseDefaultMillis(it.createdAt ?: "")
                // Duration is clock-out minus clock-in in milliseconds, for example 3,600,000 for
                // a one-hour shift.
                it.duration = it.clockedOutAtUtcTimestamp - it.clockedInAtUtcTimestamp
            }
        }

        // region draw Header
        // Title: company name
        val company = pdfReportDocument.company
        // The heading is drawn only when the document has a company; otherwise the subheading is
        // the first text on the page.
        if (company != null) {
            pdfReportDocument.addHeading(company.name)
        }

        pdfReportDocument.addSubheading(pdfReportDocument.resources.getString(R.string.pdf_field_payroll_report_time_sheet))

        // Inside this block the document is the receiver, so unqualified calls such as
        // drawLayoutAt, ensureSpace and drawBox, and fields such as cursorY, currentPage and
        // lightColor, act on pdfReportDocument.
        pdfReportDocument.apply {
            val hoursColor = pdfReportDocument.hoursColor
            val primaryColor = pdfReportDocument.primaryColor
            val context = pdfReportDocument.context

            //region Draw header right
            pdfReport.project?.let { project ->
                // Draw Job/Project name
                val projectName = project.name
                // The project name, location and job code are drawn only when the report has a
                // project; without one the right-hand header stays empty.
                var textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 12f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                    textAlign = Paint.Align.RIGHT
                }
                var staticLayout = pdfReportDocument.buildLayout(
                    projectName,
                    textPaint,
                    ceil(textPaint.measureText(projectName)).toInt()
                )
                // The paint is right-aligned and the layout is as wide as the measured text, rounded
                // up, so the name stays on one line and ends at x 575, the right edge of the
                // tables.
                drawLayoutAt(staticLayout, 575f, 27f)
                // rowCount collects the heights of the right-hand header lines, so each line is
                // drawn below the previous one, starting from y 27.
                rowCount += staticLayout.height

                // region Draw project location
                val projectLocation = project.location.fullAddress
                // The location and job code use a fixed layout width of 198, so longer text wraps
                // onto extra lines, each ending at x 575.
                textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = secondaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.inter_400)
                    textAlign = Paint.Align.RIGHT
                }
                staticLayout = pdfReportDocument.buildLayout(projectLocation, textPaint, 198)
                // Each right-hand line is placed at 27 plus the heights already collected in
                // rowCount, so the location sits directly below the project name.
                drawLayoutAt(staticLayout, 575f, rowCount + 27f)
                rowCount += staticLayout.height
                // endregion

                // region Draw Job/Project code
                if (project.jobCode.isNonEmpty()) {
                    val jobCode = project.jobCode ?: ""
                    textPaint = TextPaint().apply {
                        isAntiAlias = true
                        color = hoursColor
                        textSize = 10f
                        typeface = ResourcesCompat.getFont(context, R.font.inter_400)
                        textAlign = Paint.Align.RIGHT
                    }
                    staticLayout = pdfReportDocument.buildLayout(jobCode, textPaint, 198)
                    drawLayoutAt(staticLayout, 575f, rowCount + 27f)
                    cursorY += staticLayout.height
                }
                // endregion
            }
            //endregion

            addDividerSpace()
            addDividerSpace(SpaceDividerType.SMALL)

            // The full-width rule separates the header from the pay-period block drawn next.
            pdfReportDocument.drawFullWidthRule()

            // region draw pay period and date range
            drawFooter()

            // The report total adds every punch duration and every travel-time duration, with
            // nulls counted as 0, in milliseconds.
            val totalTime = pdfReport.punchIns.sumOf { punch -> punch.duration ?: 0L } +
                    pdfReport.travelTimes.sumOf { travelTime -> travelTime.durationMillis ?: 0L }

            startTime = totalTime
            // startTime keeps the raw milliseconds, endTime the whole hours and totalTime the
            // minutes left over. For 9,000,000 ms: 150 minutes in all, so endTime is 2 and
            // totalTime is 150 % 60 = 30, which fill the hour and minute slots of the format
            // string.
            endTime = TimeUnit.MILLISECONDS.toHours(totalTime)
            pdfReportDocument.totalTime = (TimeUnit.MILLISECONDS.toMinutes(startTime) % 60)

            addHours(
                String.format(
                    context.getString(R.string.pdf_field_payroll_report_hour_min_string),
                    endTime,
                    pdfReportDocument.totalTime,
                )
            )

            val payPeriodRange = pdfReport.dateRange
            val documentDateTimeUtils = pdfReportDocument.dateTimeUtils
            // Both ends of the date range are converted from the server format to datePartFormat
            // before being joined with a dash.
            val startDate = documentDateTimeUtils.convertDateFormat(payPeriodRange.startDate, documentDateTimeUtils.serverFormat, documentDateTimeUtils.datePartFormat)
            val endDate = documentDateTimeUtils.convertDateFormat(payPeriodRange.endDate, documentDateTimeUtils.serverFormat, documentDateTimeUtils.datePartFormat)
            addDetailLine("$startDate - $endDate")

            // The caption nests one string resource inside another as its format argument.
            addCaption(
                resources.getString(
                    R.string.pdf_field_payroll_report_info,
                    resources.getString(R.string.plural_pay_period)
                )
            )
            // endregion draw pay period and date range

            addDividerSpace(SpaceDividerType.BIG)

            // region draw header table
            val yDivisor = 4f
            // Column geometry for every table in this report. The table runs from x 20 to 575, and
            // each right-aligned column ends about 4 points left of its divider line.
            val columnWidth = 91f
            // For example, clockInX is 91 + 202.33333 = 293.33333, which sits just left of the
            // divider at 297.5. Likewise clockOutX is 392.5, totalX is 491.66666 and noteX is 571,
            // each just left of the dividers at 396.66666, 495.8333 and 575.
            val clockInX = columnWidth + 202.33333f
            val clockOutX = 301.5f + columnWidth
            val totalX = 400.66666f + columnWidth
            val noteX = columnWidth + 480f
            run {
                val textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                // The header row uses bold 10 pt text with a name column 136 wide; the four value
                // columns are each 91 wide.
                var staticLayout = buildLayoutFromResource(R.string.pdf_field_payroll_report_name, textPaint, 136)
                val top = cursorY
                // Row height is the layout height plus 13 minus the text size. A one-line layout
                // 12 tall at size 10 gives 12 + 13 - 10 = 15, so the bottom edge is top + 15.
                var rectangle = Rect(20, top, 575, (staticLayout.height + (top + 13) - textPaint.textSize).toInt())
                // When ensureSpace returns true, the rectangle is rebuilt at the current cursorY
                // with the same height, so the row is drawn where the cursor now is and not at the
                // old top.
                if (pdfReportDocument.ensureSpace(rectangle.height())) {
                    val newTop = cursorY
                    rectangle = Rect(20, newTop, 575, rectangle.height() + newTop)
                }

                // The fill is painted before the text so the labels appear on top of the light
                // background.
                val paint = Paint()
                paint.color = lightColor
                currentPage.canvas.drawRect(rectangle, paint)

                // Text top sits a quarter of the spare height below the row top. For a row 15 tall
                // with size-10 text, that is (15 - 10) / 4 = 1.25 below cursorY.
                drawLayoutAt(staticLayout, 24f, (rectangle.height() - textPaint.textSize) / yDivisor + cursorY)

                // From here on the same paint is right-aligned, so each x passed to drawLayoutAt
                // is the right edge of that column's text.
                textPaint.textAlign = Paint.Align.RIGHT
                staticLayout = buildLayoutFromResource(R.string.string_clock_in, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockInX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = buildLayoutFromResource(R.string.string_clock_out, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockOutX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = buildLayoutFromResource(R.string.string_total, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    totalX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = buildLayoutFromResource(R.string.string_note, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    noteX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                // The outline is drawn after the text, and cursorY moves down only afterwards,
                // because every y above is measured from the row's top.
                drawBox(rectangle, false)
                cursorY += rectangle.height()
            }
            // endregion draw header table

            // region draw dynamic row with - employee name, clockIn, clockOut, duration
            val rows = employeeReportMapper.buildEmployeeRows(pdfReport)
            for (dataRow in rows.sortedWith(ItemComparator())) {
                val textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.inter_400)
                }
                // The employee name wraps inside 136 points, so a long name makes the row taller,
                // and the value columns are centred against that height through calculateYOffset.
                var staticLayout = pdfReportDocument.buildLayout(dataRow.employeeName, textPaint, 136)
                val top = cursorY
                var rectangle = Rect(20, top, 575, (staticLayout.height + (top + 13) - textPaint.textSize).toInt())
                if (pdfReportDocument.ensureSpace(rectangle.height())) {
                    val newTop = cursorY
                    rectangle = Rect(20, newTop, 575, rectangle.height() + newTop)
                }

                drawLayoutAt(
                    staticLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                textPaint.textAlign = Paint.Align.RIGHT
                // The clock-in column shows the row's on-site time title, the clock-out column its
                // travel time title and the total column its total time title.
                staticLayout = pdfReportDocument.buildLayout(dataRow.totalOnSiteTimeTitle, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockInX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(dataRow.totalTravelTimeTitle, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockOutX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(dataRow.totalTimeTitle, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    totalX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                // The last column shows the row's cost only when isOwnerOrManager is true;
                // otherwise an empty layout is drawn, so the cell stays blank but the row keeps
                // its height.
                staticLayout = pdfReportDocument.buildLayout(
                    if (isOwnerOrManager) {
                        dataRow.totalCostTitle
                    } else {
                        ""
                    },
                    textPaint,
                    91
                )
                drawLayoutAt(
                    staticLayout,
                    noteX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                // region draw vertical lines
                drawVerticalLine(198.33333f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(297.5f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(396.66666f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(495.8333f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                // endregion draw vertical lines

                drawBox(rectangle, false)
                cursorY += rectangle.height()
            }
            // endregion draw dynamic row with - employee name, clockIn, clockOut, duration

            // region draw total row
            run {
                // The footer sums onSiteMillis, travelMillis and totalMillis separately over all
                // rows, each passed through truncateToMinutes first. These three sums fill the
                // same three columns as the rows above.
                val totalHoursDuration =
                    rows.sumOf { dateTimeUtils.truncateToMinutes(it.onSiteMillis) }
                val totalTravelDuration =
                    rows.sumOf { dateTimeUtils.truncateToMinutes(it.travelMillis) }
                val totalBreakDuration =
                    rows.sumOf { dateTimeUtils.truncateToMinutes(it.totalMillis) }

                // Each total is split into whole hours and leftover minutes, both passed as
                // strings to a format string looked up by numeric resource id. For example,
                // 5,400,000 ms gives "1" and "30".
                val totalTimeString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalHoursDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalHoursDuration) % 60).toString()
                )
                val totalTravelDurationString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalTravelDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalTravelDuration) % 60).toString()
                )
                val totalBreakDurationString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalBreakDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalBreakDuration) % 60).toString()
                )
                // The cost total adds each row's totalCost as a Double.
                val totalCost = rows.sumOf { row -> row.totalCost.toDouble() }
                // The literal dollar sign is followed by the total with two decimals, formatted in
                // the default locale; 1234.5 becomes $1234.50.
                val finalCost = "$${String.format("%.2f", totalCost)}"

                val textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = hoursColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                var staticLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.string_total_hour),
                    textPaint,
                    136
                )
                val top = cursorY
                var rectangle = Rect(20, top, 575, (staticLayout.height + (top + 13) - textPaint.textSize).toInt())
                // The totals row follows the same ensure-then-rebuild step as the rows above, so
                // it can start a new page on its own.
                if (pdfReportDocument.ensureSpace(rectangle.height())) {
                    val newTop = cursorY
                    rectangle = Rect(20, newTop, 575, rectangle.height() + newTop)
                }

                drawLayoutAt(
                    staticLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                textPaint.textAlign = Paint.Align.RIGHT
                staticLayout = pdfReportDocument.buildLayout(totalTimeString, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockInX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(totalTravelDurationString, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockOutX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(totalBreakDurationString, textPaint, 91)
                drawLayoutAt(
                    staticLayout,
                    totalX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                // As in the rows, the cost total is shown only to owners or managers.
                staticLayout = pdfReportDocument.buildLayout(
                    if (isOwnerOrManager) {
                        finalCost
                    } else {
                        ""
                    },
                    textPaint,
                    91
                )
                drawLayoutAt(
                    staticLayout,
                    noteX,
                    PdfRowHelper.calculateYOffset(textPaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                drawVerticalLine(198.33333f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(297.5f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(396.66666f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawVerticalLine(495.8333f, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                drawBox(rectangle, false)
                cursorY += rectangle.height()
            }
            // endregion draw total row

            addDividerSpace(SpaceDividerType.HUGE)

            // region build day sections
            val sections = ArrayList<PdfDateSection>()
            // Punches are sorted with PunchComparator and then grouped by the text before the
            // first T in clockedInAt, which is the date part of an ISO date-time string. A string
            // without a T is kept whole, and a null clockedInAt gives a null key. groupBy keeps
            // first-seen order, so sections follow the sort.
            val punchGroupByDate = pdfReport.punchIns.sortedWith(PunchComparator())
                .groupBy { it.clockedInAt?.substringBefore("T") }
            // Travel times are grouped the same way by prevPunchTime. Only dates that also have
            // punches are looked up below, so travel on a date with no punch is not shown in any
            // section.
            val travelTimeGroupByDate =
                pdfReport.travelTimes.groupBy { it.prevPunchTime?.substringBefore("T") }

            // One PdfDateSection is built for each date key, with a timestamp, a display title,
            // the day's total time and that day's per-employee rows.
            punchGroupByDate.forEach { (date, evsaRiaByDate) ->
                val mapperDateTimeUtils = employeeDayReportMapper.dateTimeUtils
                // A null key or text that datePartFormat cannot parse gives timestamp 0 instead of
                // an exception, and the title is then formatted from that 0.
                val dateTimeStamp = runCatching { mapperDateTimeUtils.datePartFormat.parse(date.orEmpty())?.time }.getOrNull() ?: 0L
                val travelTimeListByDate = travelTimeGroupByDate[date] ?: emptyList()
                // The section total is the sum of the day's punch durations plus its travel
                // durations. For example, 7,200,000 plus 1,800,000 gives 9,000,000.
                val mergePunchesAndTravelTime = evsaRiaByDate.sumOf { it.duration ?: 0L } +
                        travelTimeListByDate.sumOf { it.durationMillis ?: 0L }

                val dateTitle = (mapperDateTimeUtils.dayMonthYearFormatter.value)
                    .format(Date(dateTimeStamp))
                // The section total title passes Long hours and minutes to a format string looked
                // up by numeric resource id, unlike the totals rows, which pass strings.
                val totalTimeTitle = String.format(
                    employeeDayReportMapper.context.getString(2132018319),
                    TimeUnit.MILLISECONDS.toHours(mergePunchesAndTravelTime),
                    (TimeUnit.MILLISECONDS.toMinutes(mergePunchesAndTravelTime) % 60),
                )
                val dataSection = PdfDateSection(
                    dateTimeStamp,
                    dateTitle,
                    mergePunchesAndTravelTime,
                    totalTimeTitle,
                    ArrayList()
                )

                // For each user, a single-day ProjectPdfReport is built from only that user's
                // punches and travel times. Running it through buildEmployeeRows gives that user's
                // rows for the day.
                val travelTimeGroupByUser = travelTimeListByDate.groupBy { it.userId }
                evsaRiaByDate.groupBy { it.userId }.forEach { (userId, evsaRia) ->
                    val travelTimeList = travelTimeGroupByUser[userId] ?: emptyList()
                    dataSection.employeePDFReportList.addAll(
                        employeeDayReportMapper.employeeReportMapper.buildEmployeeRows(
                            ProjectPdfReport(
                                pdfReport.dateRange,
                                pdfReport.project,
                                evsaRia,
                                travelTimeList
                            )
                        )
                    )
                }
                sections.add(dataSection)
            }
            // endregion build day sections

            // region draw day sections
            sections.forEach { section ->
                val size = section.employeePDFReportList.size

                // reserve room for the whole section
                val measurePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.inter_400)
                }
                val measureLayout = pdfReportDocument.buildLayout("employee", measurePaint, 273)
                val sectionTop = cursorY
                // This reserves space for the whole section before any of it is drawn: the
                // measured layout height plus 13 per employee plus 50, minus the text size. With 3
                // employees and a 12-tall layout that is 12 + 39 + 50 - 10 = 91. The return value
                // is not used, and the title row below reads cursorY again.
                pdfReportDocument.ensureSpace(Rect(
                        20,
                        sectionTop,
                        575,
                        (measureLayout.height + (size * 13 + sectionTop + 50) - measurePaint.textSize).toInt()
                    ).height()
                )

                // date title
                val titlePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                val titleLayout = pdfReportDocument.buildLayout(section.dateTitle, titlePaint, 273)
                val top = cursorY
                // The date title row is shaded like the report header row and is 273 wide before
                // wrapping.
                var rectangle = Rect(20, top, 575, (titleLayout.height + (top + 13) - titlePaint.textSize).toInt())
                if (pdfReportDocument.ensureSpace(rectangle.height())) {
                    val newTop = cursorY
                    rectangle = Rect(20, newTop, 575, rectangle.height() + newTop)
                }
                val fillPaint = Paint()
                fillPaint.color = lightColor
                currentPage.canvas.drawRect(rectangle, fillPaint)
                drawLayoutAt(
                    titleLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(titlePaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                // column titles
                val columnPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                // The section's column labels start one column right of the summary table's: clock
                // in is drawn at clockOutX, clock out at totalX, and the break label at noteX.
                var staticLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.string_clock_in),
                    columnPaint,
                    91
                )
                drawLayoutAt(
                    staticLayout,
                    clockOutX,
                    PdfRowHelper.calculateYOffset(titlePaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.string_clock_out),
                    columnPaint,
                    91
                )
                drawLayoutAt(
                    staticLayout,
                    totalX,
                    PdfRowHelper.calculateYOffset(titlePaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.pdf_field_payroll_report_break),
                    columnPaint,
                    91
                )
                drawLayoutAt(
                    staticLayout,
                    noteX,
                    PdfRowHelper.calculateYOffset(titlePaint, rectangle.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                drawBox(rectangle, false)
                cursorY += rectangle.height()

                // employee rows
                val employeeList = section.employeePDFReportList
                // Employee rows within a section are drawn in ItemSortComparator order, through
                // the document's drawRow.
                employeeList.sortedWith(ItemSortComparator()).forEach { item ->
                    drawRow(true, item.employeeName, item.totalOnSiteTimeTitle, item.totalTravelTimeTitle, item.totalTimeTitle)
                }
                // After the employee rows, drawRow is called once more with false and empty
                // strings.
                drawRow(false, "", "", "", "")

                // section totals
                val totalHoursDuration =
                    employeeList.sumOf { dateTimeUtils.truncateToMinutes(it.onSiteMillis) }
                val totalTravelDuration =
                    employeeList.sumOf { dateTimeUtils.truncateToMinutes(it.travelMillis) }
                val totalBreakDuration =
                    employeeList.sumOf { dateTimeUtils.truncateToMinutes(it.totalMillis) }

                // Section totals use the same truncate-and-sum and hour/minute formatting as the
                // report totals row, but only over this date's rows.
                val totalTimeString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalHoursDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalHoursDuration) % 60).toString()
                )
                val totalTravelDurationString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalTravelDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalTravelDuration) % 60).toString()
                )
                val totalBreakDurationString = String.format(
                    context.getString(2132018317),
                    TimeUnit.MILLISECONDS.toHours(totalBreakDuration).toString(),
                    (TimeUnit.MILLISECONDS.toMinutes(totalBreakDuration) % 60).toString()
                )

                val totalLabelPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = hoursColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                staticLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.string_total_hour),
                    totalLabelPaint,
                    273
                )
                val totalTop = cursorY
                // The section total row can still move to a new page on its own, even though the
                // whole section was reserved above.
                var totalRect = Rect(20, totalTop, 575, (staticLayout.height + (totalTop + 13) - totalLabelPaint.textSize).toInt())
                if (pdfReportDocument.ensureSpace(totalRect.height())) {
                    val newTop = cursorY
                    totalRect = Rect(20, newTop, 575, totalRect.height() + newTop)
                }
                drawLayoutAt(
                    staticLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(totalLabelPaint, totalRect.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                val totalValuePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = hoursColor
                    textSize = 10f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                // The section total values use the same shifted columns as the section labels:
                // clockOutX, totalX and noteX.
                staticLayout = pdfReportDocument.buildLayout(totalTimeString, totalValuePaint, 91)
                drawLayoutAt(
                    staticLayout,
                    clockOutX,
                    PdfRowHelper.calculateYOffset(totalLabelPaint, totalRect.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(totalTravelDurationString, totalValuePaint, 91)
                drawLayoutAt(
                    staticLayout,
                    totalX,
                    PdfRowHelper.calculateYOffset(totalLabelPaint, totalRect.height().toFloat(), yDivisor, cursorY.toFloat())
                )
                staticLayout = pdfReportDocument.buildLayout(totalBreakDurationString, totalValuePaint, 91)
                drawLayoutAt(
                    staticLayout,
                    noteX,
                    PdfRowHelper.calculateYOffset(totalValuePaint, totalRect.height().toFloat(), yDivisor, cursorY.toFloat())
                )

                // Only three dividers are drawn here, those to the right of 297.5, matching the
                // shifted value columns.
                drawVerticalLine(297.5f, totalRect.top.toFloat(), totalRect.bottom.toFloat())
                drawVerticalLine(396.66666f, totalRect.top.toFloat(), totalRect.bottom.toFloat())
                drawVerticalLine(495.8333f, totalRect.top.toFloat(), totalRect.bottom.toFloat())
                drawBox(totalRect, false)
                cursorY += totalRect.height()
                // A large gap separates one date section from the next; the page is finished after
                // the last section.
                addDividerSpace(SpaceDividerType.BIG)
            }
            // endregion draw day sections

            finishPage(currentPage)
        }

        // Despite its name, companyName holds the project name, or an empty string when there is
        // no project.
        val companyName = pdfReport.project?.name ?: ""
        val startPayPeriodFormat =
            pdfReportDocument.dateTimeUtils.toDisplayDate(pdfReport.dateRange.startDate)
        val endPayPeriodFormat =
            pdfReportDocument.dateTimeUtils.toDisplayDate(pdfReport.dateRange.endDate)

        // The file name ends with the current month in yearMonthFormat, taken from the device
        // clock at export time.
        val month = (pdfReportDocument.dateTimeUtils.yearMonthFormat)
            .format(Date(System.currentTimeMillis()))
        val generateName =
            "SolroLio - $companyName - $startPayPeriodFormat - $endPayPeriodFormat - $month"

        // exportPdf receives the composed name and returns the Uri that this method passes back.
        return pdfReportDocument.exportPdf(generateName)
    }

    /**
     * Builds the work-log PDF: per-day grid tables first, then a block for each employee, and
     * returns the exported file's Uri.
     */
    fun buildWorkLogReport(workLogPDFReport: WorkLogPdfReport): Uri {
        val pdfReportDocument = WorkLogPdfRenderer(
            printAttributes,
            appPreferences,
            fileUtils,
            currencySymbolProvider,
            context,
            resources,
            dateTimeUtils,
        )
        val hoursColor = pdfReportDocument.hoursColor
        val secondaryColor = pdfReportDocument.secondaryColor
        val dateTimeUtils = pdfReportDocument.dateTimeUtils
        val lightColor = pdfReportDocument.lightColor
        val primaryColor = pdfReportDocument.primaryColor
        val context = pdfReportDocument.context

        // payPeriod is set before clearCache and drawHeader, and it is read again for each
        // employee block below.
        pdfReportDocument.payPeriod = workLogPDFReport.payPeriod
        pdfReportDocument.clearCache()
        pdfReportDocument.drawHeader()

        // region day tables
        workLogPDFReport.dayData.forEach { entry ->
            val dayData = entry.value
            // When showExtraColumn is true, a totals column sits between the employee column and
            // the date columns, so one fewer date fits in the table.
            val showExtraColumn = dayData.showExtraColumn
            val spaceForOwner = if (showExtraColumn) 5 else 6
            // The employee column takes 20 percent of the 555-point width, rounded: 111. Each of
            // the six remaining slots is (555 - 111) / 6 = 74 wide.
            val fixedWidth = (555 * 0.2).roundToInt()
            val singleViewWidth = (555 - fixedWidth) / 6
            val dates = dayData.dates
            // The table narrows to fit the columns it uses. With no extra column and 4 dates,
            // valEnd is 575 - (6 - 4) * 74 = 427; with 6 dates it reaches 575. With the extra
            // column, 5 dates fill it.
            val valEnd = 575 - (spaceForOwner - dates.size) * singleViewWidth

            // region draw header
            val headerPaint = TextPaint().apply {
                isAntiAlias = true
                color = primaryColor
                textSize = 7f
                typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
            }
            val headerLayout = pdfReportDocument.buildLayoutFromResource(
                R.string.pdf_field_payroll_report_project,
                headerPaint,
                fixedWidth
            )
            val headerTop = pdfReportDocument.cursorY
            // The header row uses the shared row-height formula with 7 pt text, spanning x 20 to
            // valEnd.
            var headerRect = Rect(20, headerTop, valEnd, (headerLayout.height + (headerTop + 13) - headerPaint.textSize).toInt())
            if (pdfReportDocument.ensureSpace(headerRect.height())) {
                val newTop = pdfReportDocument.cursorY
                headerRect = Rect(20, newTop, valEnd, headerRect.height() + newTop)
            }
            val fillPaint = Paint()
            fillPaint.color = lightColor
            pdfReportDocument.currentPage.canvas.drawRect(headerRect, fillPaint)
            val yDivisor = 4f
            pdfReportDocument.drawLayoutAt(
                headerLayout,
                24f,
                (headerRect.height() - headerPaint.textSize) / yDivisor + pdfReportDocument.cursorY
            )
            val fixedWidthF = fixedWidth.toFloat()
            // The first divider sits at 20 + 111 = 131, the right edge of the employee column.
            val firstColumnX = 20 + fixedWidthF
            pdfReportDocument.drawVerticalLine(firstColumnX, headerRect.top.toFloat(), headerRect.bottom.toFloat())
            headerPaint.textAlign = Paint.Align.RIGHT

            // The extra header cell covers x 131 to 205, is shaded with a color looked up by
            // numeric resource id, and has its label right-aligned at 131 - 4 + 74 = 201.
            if (showExtraColumn) {
                val totalLayout = pdfReportDocument.buildLayoutFromResource(
                    R.string.pdf_field_payroll_report_total,
                    headerPaint,
                    singleViewWidth
                )
                val left = fixedWidth + 20
                val cellTop = pdfReportDocument.cursorY
                val height = headerRect.height()
                val totalRect = Rect(left, cellTop, left + singleViewWidth, height + cellTop)
                fillPaint.color = ContextCompat.getColor(context, 2131101128)
                pdfReportDocument.currentPage.canvas.drawRect(totalRect, fillPaint)
                pdfReportDocument.drawLayoutAt(
                    totalLayout,
                    fixedWidthF + 20f - 4f + singleViewWidth,
                    PdfRowHelper.calculateYOffset(
                        headerPaint,
                        headerRect.height().toFloat(),
                        yDivisor,
                        pdfReportDocument.cursorY.toFloat()
                    )
                )
                pdfReportDocument.drawBox(totalRect, false)
            }

            // Date column i ends at 131 + (i + 1) * 74, or (i + 2) * 74 with the extra column.
            // Without it, index 0 ends at 205 and its text is right-aligned at 201; yDivisor
            // doubles as the 4-point right padding.
            dates.forEachIndexed { index, date ->
                val columnOffset = (if (showExtraColumn) index + 2 else index + 1) * singleViewWidth
                val dateText = (dateTimeUtils.monthDayFormat).format(date)
                val dateLayout = pdfReportDocument.buildLayout(dateText, headerPaint, singleViewWidth)
                val columnOffsetF = columnOffset.toFloat()
                pdfReportDocument.drawLayoutAt(
                    dateLayout,
                    fixedWidthF + 20f + columnOffsetF - yDivisor,
                    PdfRowHelper.calculateYOffset(
                        headerPaint,
                        headerRect.height().toFloat(),
                        yDivisor,
                        pdfReportDocument.cursorY.toFloat()
                    )
                )
                pdfReportDocument.drawVerticalLine(
                    firstColumnX + columnOffsetF,
                    headerRect.top.toFloat(),
                    headerRect.bottom.toFloat()
                )
            }
            pdfReportDocument.drawBox(headerRect, false)
            pdfReportDocument.cursorY += headerRect.height()
            // endregion draw header

            // region draw row
            val employeeRows = dayData.employeeRows
            // Each employee row has the name cell, an optional total cell and one cell per date,
            // all as tall as the name layout needs.
            employeeRows.forEach { item ->
                val paint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 7f
                    typeface = ResourcesCompat.getFont(context, R.font.inter_400)
                }
                val staticLayout = pdfReportDocument.buildLayout(item.employee.name, paint, fixedWidth)
                val top = pdfReportDocument.cursorY
                var rectangle = Rect(20, top, valEnd, (staticLayout.height + (top + 13) - paint.textSize).toInt())

                // Room for twice the row height is requested. When a new page is needed, the table
                // header is drawn again with drawHeader, and the row is rebuilt at the cursor that
                // follows it.
                if (pdfReportDocument.ensureSpace(rectangle.height() * 2)) {
                    pdfReportDocument.drawHeader()
                    val newTop = pdfReportDocument.cursorY
                    rectangle = Rect(20, newTop, valEnd, rectangle.height() + newTop)
                }

                pdfReportDocument.drawLayoutAt(
                    staticLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(
                        paint,
                        rectangle.height().toFloat(),
                        yDivisor,
                        pdfReportDocument.cursorY.toFloat()
                    )
                )
                pdfReportDocument.drawVerticalLine(firstColumnX, rectangle.top.toFloat(), rectangle.bottom.toFloat())
                paint.textAlign = Paint.Align.RIGHT

                // The extra cell shows the employee's total across all dates on a light fill,
                // placed like the header's extra cell.
                if (showExtraColumn) {
                    val totalLayout = pdfReportDocument.buildLayout(
                        dateTimeUtils.formatDuration(item.totalMillis),
                        paint,
                        singleViewWidth
                    )
                    val left = fixedWidth + 20
                    val cellTop = pdfReportDocument.cursorY
                    val height = rectangle.height()
                    val totalRect = Rect(left, cellTop, left + singleViewWidth, height + cellTop)
                    val totalPaint = Paint()
                    totalPaint.color = lightColor
                    pdfReportDocument.currentPage.canvas.drawRect(totalRect, totalPaint)
                    pdfReportDocument.drawLayoutAt(
                        totalLayout,
                        fixedWidthF + 20f - 4f + singleViewWidth,
                        PdfRowHelper.calculateYOffset(
                            paint,
                            rectangle.height().toFloat(),
                            yDivisor,
                            pdfReportDocument.cursorY.toFloat()
                        )
                    )
                    pdfReportDocument.drawBox(totalRect, false)
                }

                dates.forEachIndexed { index, date ->
                    val totalMillis = item.dailyMillis[date] ?: 0L
                    val columnOffset = (if (showExtraColumn) index + 2 else index + 1) * singleViewWidth
                    val timeLayout = pdfReportDocument.buildLayout(
                        if (totalMillis > 0L) dateTimeUtils.formatDuration(totalMillis) else "",
                        paint,
                        singleViewWidth
                    )
                    val columnOffsetF = columnOffset.toFloat()
                    pdfReportDocument.drawLayoutAt(
                        timeLayout,
                        fixedWidthF + 20f + columnOffsetF - yDivisor,
                        PdfRowHelper.calculateYOffset(
                            paint,
                            rectangle.height().toFloat(),
                            yDivisor,
                            pdfReportDocument.cursorY.toFloat()
                        )
                    )
                    pdfReportDocument.drawVerticalLine(
                        firstColumnX + columnOffsetF,
                        rectangle.top.toFloat(),
                        rectangle.bottom.toFloat()
                    )
                }
                pdfReportDocument.drawBox(rectangle, false)
                pdfReportDocument.cursorY += rectangle.height()
            }
            // endregion draw row

            // region draw total row
            val tableTop = pdfReportDocument.cursorY
            // The totals row is drawn directly at cursorY, with no space check, right after the
            // last employee row.
            val totalPaint = TextPaint().apply {
                isAntiAlias = true
                color = primaryColor
                textSize = 7f
                typeface = ResourcesCompat.getFont(context, R.font.inter_400)
            }
            val totalLayout = pdfReportDocument.buildLayoutFromResource(
                R.string.pdf_field_payroll_report_total,
                totalPaint,
                fixedWidth
            )
            val totalTop = pdfReportDocument.cursorY
            val totalRect = Rect(20, totalTop, valEnd, (totalLayout.height + (totalTop + 13) - totalPaint.textSize).toInt())
            pdfReportDocument.drawLayoutAt(
                totalLayout,
                24f,
                PdfRowHelper.calculateYOffset(
                    totalPaint,
                    totalRect.height().toFloat(),
                    yDivisor,
                    pdfReportDocument.cursorY.toFloat()
                )
            )
            pdfReportDocument.drawVerticalLine(firstColumnX, totalRect.top.toFloat(), totalRect.bottom.toFloat())
            totalPaint.textAlign = Paint.Align.RIGHT
            // The typeface is set again to the same font as in the apply block, and only the
            // alignment changes for the value cells.
            totalPaint.typeface = ResourcesCompat.getFont(context, R.font.inter_400)

            if (showExtraColumn) {
                // The extra totals cell sums every employee's totalMillis for this table.
                val allEmployeesMillis = employeeRows.sumOf { it.totalMillis }
                val allEmployeesLayout = pdfReportDocument.buildLayout(
                    dateTimeUtils.formatDuration(allEmployeesMillis),
                    totalPaint,
                    singleViewWidth
                )
                val left = fixedWidth + 20
                val cellTop = pdfReportDocument.cursorY
                val cellBottom = totalRect.height() + cellTop
                val cellRect = Rect(left, cellTop, left + singleViewWidth, cellBottom)
                val cellPaint = Paint()
                cellPaint.color = lightColor
                pdfReportDocument.currentPage.canvas.drawRect(cellRect, cellPaint)
                val singleViewWidthF = singleViewWidth.toFloat()
                pdfReportDocument.drawLayoutAt(
                    allEmployeesLayout,
                    fixedWidthF + 20f - 4f + singleViewWidthF,
                    PdfRowHelper.calculateYOffset(
                        totalPaint,
                        totalRect.height().toFloat(),
                        yDivisor,
                        pdfReportDocument.cursorY.toFloat()
                    )
                )
                pdfReportDocument.drawVerticalLine(
                    firstColumnX + singleViewWidthF,
                    totalRect.top.toFloat(),
                    totalRect.bottom.toFloat()
                )
            }

            // sum of all employees per date
            val totalsByDate = LinkedHashMap<Date, Long>()
            // Per-date totals are built by adding each employee's dailyMillis into one
            // LinkedHashMap keyed by date. Two employees with 3,600,000 and 1,800,000 on the same
            // date give 5,400,000. Dates missing from dates are summed but never drawn.
            employeeRows.map { it.dailyMillis }.forEach { dailyMillis ->
                dailyMillis.forEach { (date, millis) ->
                    if (totalsByDate.containsKey(date)) {
                        totalsByDate.replace(date, (totalsByDate[date] ?: 0L) + millis)
                    } else {
                        totalsByDate[date] = millis
                    }
                }
            }

            // Unlike the employee rows, every date cell here is filled, so a date with no time
            // shows formatDuration of 0.
            dates.forEachIndexed { index, date ->
                val dateMillis = totalsByDate[date] ?: 0L
                val columnOffset = (if (showExtraColumn) index + 2 else index + 1) * singleViewWidth
                val timeLayout = pdfReportDocument.buildLayout(
                    dateTimeUtils.formatDuration(dateMillis),
                    totalPaint,
                    singleViewWidth
                )
                val columnOffsetF = columnOffset.toFloat()
                pdfReportDocument.drawLayoutAt(
                    timeLayout,
                    fixedWidthF + 20f + columnOffsetF - yDivisor,
                    PdfRowHelper.calculateYOffset(
                        totalPaint,
                        totalRect.height().toFloat(),
                        yDivisor,
                        pdfReportDocument.cursorY.toFloat()
                    )
                )
                pdfReportDocument.drawVerticalLine(
                    firstColumnX + columnOffsetF,
                    totalRect.top.toFloat(),
                    totalRect.bottom.toFloat()
                )
            }
            pdfReportDocument.drawBox(totalRect, false)
            pdfReportDocument.drawBox(Rect(20, tableTop, valEnd, pdfReportDocument.cursorY + totalRect.height()), false)
            pdfReportDocument.cursorY += totalRect.height()
            // endregion draw total row

            pdfReportDocument.addDividerSpace(SpaceDividerType.BIG_PLUS)
        }
        // endregion day tables

        pdfReportDocument.drawFooter()
        // After the last day table, the footer is drawn and a new page is started for the first
        // employee block.
        pdfReportDocument.startNewPage(false)

        // region employee pages
        val employees = workLogPDFReport.employees
        // One block is drawn for each employee, and a new page is started between blocks but not
        // after the last one.
        employees.forEachIndexed { index, data ->
            val employee = data.user
            val employeeList = data.data.toList()
            // setTimestamps is called with the same payPeriod for every employee, before that
            // employee's block is drawn.
            pdfReportDocument.setTimestamps(pdfReportDocument.payPeriod)
            val company = pdfReportDocument.company

            if (company != null) {
                // Title: company name
                pdfReportDocument.addHeading(company.name)
            }

            // Title: employee name
            val employeeName = employee.name
            val namePaint = TextPaint().apply {
                isAntiAlias = true
                color = primaryColor
                textSize = 16f
                typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                textAlign = Paint.Align.RIGHT
            }
            // The employee name is laid out exactly as wide as its measured text and right-aligned
            // at x 575, two points below the cursor, so it stays on one line beside the heading.
            pdfReportDocument.drawLayoutAt(
                pdfReportDocument.buildLayout(employeeName, namePaint, ceil(namePaint.measureText(employeeName)).toInt()),
                575f,
                pdfReportDocument.cursorY + 2f
            )
            val documentResources = pdfReportDocument.resources
            pdfReportDocument.addSubheading(documentResources.getString(R.string.pdf_field_work_log_list_title))

            pdfReportDocument.addDividerSpace()
            pdfReportDocument.addDividerSpace(SpaceDividerType.SMALL)
            // The rule and footer are drawn before the hours summary, the same order the project
            // report uses for its header.
            pdfReportDocument.drawFullWidthRule()
            pdfReportDocument.drawFooter()

            // totalDuration values are summed here and then treated as seconds by the conversion
            // below.
            val totalTimeSpent = employeeList.sumOf { it.totalDuration }

            // startTimestamp holds the total in milliseconds, endTimestamp the whole hours, and
            // totalDuration the leftover minutes. For example, 5,400 seconds becomes 5,400,000 ms,
            // so endTimestamp is 1 and totalDuration is 30.
            pdfReportDocument.startTimestamp = TimeUnit.SECONDS.toMillis(totalTimeSpent)
            pdfReportDocument.endTimestamp = TimeUnit.MILLISECONDS.toHours(pdfReportDocument.startTimestamp)
            pdfReportDocument.totalDuration = (TimeUnit.MILLISECONDS.toMinutes(pdfReportDocument.startTimestamp) % 60)

            pdfReportDocument.addHours(
                String.format(
                    context.getString(R.string.pdf_field_payroll_report_hour_min_string),
                    pdfReportDocument.endTimestamp,
                    pdfReportDocument.totalDuration
                )
            )
            // pay period
            val payPeriod = pdfReportDocument.payPeriod
            // The date range line is drawn only with a pay period; a null start or end is
            // formatted from timestamp 0.
            if (payPeriod != null) {
                pdfReportDocument.addDetailLine(
                    "${dateTimeUtils.formatDate(Date(payPeriod.startTimestamp ?: 0L))} - ${dateTimeUtils.formatDate(Date(payPeriod.endTimestamp ?: 0L))}"
                )
            }

            // The caption's argument is a string looked up by numeric resource id, unlike the
            // project report, which uses a named plural resource.
            pdfReportDocument.addCaption(
                documentResources.getString(
                    R.string.pdf_field_payroll_report_info,
                    documentResources.getString(2132018398)
                )
            )
            pdfReportDocument.addDividerSpace(SpaceDividerType.BIG)

            // Day rows
            for (main in employeeList) {
                // The notes kept for a day have non-empty text, belong to this employee and fall
                // on the same calendar day. The note date is parsed as an ISO date-time; a note
                // date that fails to parse leaves noteDate null, and that note is dropped.
                val dayNotes = data.notes
                    .filter { it.note.isNotEmpty() }
                    .filter { it.user.id == employee.id }
                    .filter { note ->
                        var noteDate: LocalDate? = null
                        try {
                            noteDate = LocalDate.parse(note.date, DateTimeFormatter.ISO_DATE_TIME)
                        } catch (e: Exception) {
                            // unparsable note date is skipped
                        }
                        var dayDate: LocalDate? = null
                        try {
                            // The day's date is parsed as a plain ISO local date, with no time
                            // part, unlike note dates.
                            dayDate = LocalDate.parse(main.date)
                        } catch (e: Exception) {
                            // unparsable day date is compared as null
                        }
                        noteDate?.isEqual(dayDate) ?: false
                    }
                // Kept notes are grouped by project id, and a copy of the map is passed to
                // drawWorkLog.
                val notesMap = dayNotes.groupBy { it.projectId }

                // number of 13pt lines this day needs
                var lines = if (main.evsaRia.isEmpty()) 3 else 2
                if (main.noPunchInReason != null) {
                    // A no-punch reason adds 13 lines to the estimate.
                    lines += 13
                }
                lines += main.evsaRia.size
                lines += main.workLogProjectPdfDataList.size * 3
                // Each project after the first adds one more line, on top of the three per
                // project.
                if (main.workLogProjectPdfDataList.size > 1) {
                    lines += main.workLogProjectPdfDataList.size - 1
                }
                // keys and values both count the note groups, so each project with notes adds two
                // lines.
                lines += notesMap.keys.size
                lines += notesMap.values.size
                if (main.travelTime > 0L) {
                    lines++
                }
                if (main.unpaidBreak != null) {
                    lines++
                }
                val measurePaint = TextPaint().apply {
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                }
                val measureLayout = pdfReportDocument.buildLayout("title", measurePaint, 273)
                val blockTop = pdfReportDocument.cursorY
                // The day block is reserved as a whole: for 10 lines and a 12-tall measuring
                // layout, that is 12 + 130 - 10 = 132 points. The return value is not used.
                pdfReportDocument.ensureSpace(Rect(20, blockTop, 575, (measureLayout.height + (lines * 13 + blockTop) - measurePaint.textSize).toInt()).height()
                )

                // region day title
                val time = (dateTimeUtils.dayMonthYearFormatter.value)
                    .format(Date(dateTimeUtils.toMillis(main.date)))
                // The day title is formatted from the millisecond value toMillis gives for
                // main.date, in dayMonthYearFormatter.
                val textPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                val topYLine = pdfReportDocument.cursorY
                // The title row has a fixed height of 13 instead of the layout-based formula, so
                // its text top is (13 - 10) / 4 = 0.75 below the cursor.
                var rect = Rect(20, topYLine, 575, topYLine + 13)
                if (pdfReportDocument.ensureSpace(rect.height())) {
                    val y = pdfReportDocument.cursorY
                    rect = Rect(20, y, 575, y + 13)
                }
                val fillPaint = Paint()
                fillPaint.color = lightColor
                pdfReportDocument.currentPage.canvas.drawRect(rect, fillPaint)

                // The title layout is 595 wide, wider than the 555-point row, so the date does not
                // wrap.
                val staticLayout = pdfReportDocument.buildLayout(time, textPaint, 595)
                val rowHeight = 13f
                val yDivisor = 4f
                pdfReportDocument.drawLayoutAt(
                    staticLayout,
                    24f,
                    (rowHeight - textPaint.textSize) / yDivisor + pdfReportDocument.cursorY
                )
                pdfReportDocument.drawBox(rect, false)
                pdfReportDocument.cursorY += 13
                // endregion day title

                var totalColor = pdfReportDocument.secondaryColor
                // A day without punches shows a label row and, when present, the no-punch reason;
                // a day with punches is drawn by drawWorkLog instead.
                if (main.evsaRia.isEmpty()) {
                    val noPunchInReason = main.noPunchInReason
                    val reasonTitlePaint = TextPaint().apply {
                        isAntiAlias = true
                        color = totalColor
                        textSize = 10f
                        typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                    }
                    val reasonTitleLayout = pdfReportDocument.buildLayoutFromResource(
                        R.string.pdf_title_add_note_with_dot,
                        reasonTitlePaint,
                        595
                    )
                    val reasonTitleTop = pdfReportDocument.cursorY
                    // The label row is drawn at cursorY with no space check, relying on the block
                    // reserved above.
                    val reasonTitleRect = Rect(
                        20,
                        reasonTitleTop,
                        575,
                        (reasonTitleLayout.height + (reasonTitleTop + 13) - reasonTitlePaint.textSize).toInt()
                    )
                    pdfReportDocument.drawLayoutAt(
                        reasonTitleLayout,
                        24f,
                        PdfRowHelper.calculateYOffset(reasonTitlePaint, rowHeight, yDivisor, pdfReportDocument.cursorY.toFloat())
                    )
                    pdfReportDocument.drawBox(reasonTitleRect, false)
                    pdfReportDocument.cursorY += reasonTitleRect.height()

                    if (noPunchInReason != null) {
                        val reasonPaint = TextPaint().apply {
                            isAntiAlias = true
                            color = secondaryColor
                            textSize = 10f
                            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                        }
                        // The reason wraps inside 547 points and can span several lines; the row
                        // grows with it.
                        val reasonLayout = pdfReportDocument.buildLayout(noPunchInReason, reasonPaint, 547)
                        val reasonTop = pdfReportDocument.cursorY
                        var reasonRect = Rect(
                            20,
                            reasonTop,
                            575,
                            (reasonLayout.height + (reasonTop + 13) - reasonTitlePaint.textSize).toInt()
                        )
                        // After a page change, the reason row's height is computed again from the
                        // layout instead of being copied.
                        if (pdfReportDocument.ensureSpace(reasonRect.height())) {
                            val newTop = pdfReportDocument.cursorY
                            reasonRect = Rect(
                                20,
                                newTop,
                                575,
                                (reasonLayout.height + (newTop + 13) - reasonTitlePaint.textSize).toInt()
                            )
                        }
                        pdfReportDocument.drawLayoutAt(
                            reasonLayout,
                            24f,
                            PdfRowHelper.calculateYOffset(
                                reasonPaint,
                                reasonRect.height().toFloat(),
                                yDivisor,
                                pdfReportDocument.cursorY.toFloat()
                            )
                        )
                        pdfReportDocument.drawBox(reasonRect, false)
                        pdfReportDocument.cursorY += reasonRect.height()
                    }
                } else {
                    // drawWorkLog receives the day and its notes by project; the travel, break and
                    // daily rows below follow whatever it draws.
                    pdfReportDocument.drawWorkLog(main, LinkedHashMap(notesMap))
                }

                // region travel time
                val travelTime = main.travelTime
                // Travel time is in seconds. From 3,600 upward it goes through formatDuration;
                // below that it is shown in whole minutes, so 1,500 becomes "25 min".
                if (travelTime > 0L) {
                    val travelTimeText = if (travelTime >= 3600L) {
                        dateTimeUtils.formatDuration(travelTime)
                    } else {
                        "${TimeUnit.SECONDS.toMinutes(travelTime)} min"
                    }
                    val labelPaint = TextPaint().apply {
                        isAntiAlias = true
                        color = primaryColor
                        textSize = 10f
                        typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                    }
                    val labelLayout = pdfReportDocument.buildLayout(
                        context.getString(R.string.time_sheet_title_travel_time_caps),
                        labelPaint,
                        273
                    )
                    val rowTop = pdfReportDocument.cursorY
                    val rowRect = Rect(20, rowTop, 575, (labelLayout.height + (rowTop + 13) - labelPaint.textSize).toInt())
                    // Label rows in the day block put the label at x 24 and the value
                    // right-aligned at 571, four points inside the box edge.
                    pdfReportDocument.drawLayoutAt(
                        labelLayout,
                        24f,
                        PdfRowHelper.calculateYOffset(labelPaint, rowRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                    )
                    val valuePaint = TextPaint().apply {
                        isAntiAlias = true
                        color = primaryColor
                        textSize = 10f
                        textAlign = Paint.Align.RIGHT
                        typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                    }
                    val valueLayout = pdfReportDocument.buildLayout(travelTimeText, valuePaint, 273)
                    pdfReportDocument.drawLayoutAt(
                        valueLayout,
                        571f,
                        PdfRowHelper.calculateYOffset(valuePaint, rowRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                    )
                    pdfReportDocument.drawBox(rowRect, false)
                    pdfReportDocument.cursorY += rowRect.height()
                }
                // endregion travel time

                // region unpaid break
                val unpaidBreak = main.unpaidBreak
                if (unpaidBreak != null) {
                    // The break shows as negative minutes: 1,800 seconds gives "-30min", and a
                    // null value gives "-0min".
                    val unpaidBreakSec = unpaidBreak.unpaidBreakSec ?: 0L
                    val breakDuration = "-" + TimeUnit.SECONDS.toMinutes(unpaidBreakSec) + "min"
                    val labelPaint = TextPaint().apply {
                        isAntiAlias = true
                        color = primaryColor
                        textSize = 10f
                        typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                    }
                    val labelLayout = pdfReportDocument.buildLayout(
                        context.getString(R.string.time_sheet_title_break_caps),
                        labelPaint,
                        273
                    )
                    val rowTop = pdfReportDocument.cursorY
                    val rowRect = Rect(20, rowTop, 575, (labelLayout.height + (rowTop + 13) - labelPaint.textSize).toInt())
                    pdfReportDocument.drawLayoutAt(
                        labelLayout,
                        24f,
                        PdfRowHelper.calculateYOffset(labelPaint, rowRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                    )
                    val valuePaint = TextPaint().apply {
                        isAntiAlias = true
                        color = primaryColor
                        textSize = 10f
                        textAlign = Paint.Align.RIGHT
                        typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                    }
                    val valueLayout = pdfReportDocument.buildLayout(breakDuration, valuePaint, 273)
                    pdfReportDocument.drawLayoutAt(
                        valueLayout,
                        571f,
                        PdfRowHelper.calculateYOffset(valuePaint, rowRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                    )
                    pdfReportDocument.drawBox(rowRect, false)
                    pdfReportDocument.cursorY += rowRect.height()
                }
                // endregion unpaid break

                // region daily total
                val totalDurationList = dateTimeUtils.splitHoursMinutes(main.totalDuration)
                // The daily total is split into a pair by splitHoursMinutes, and its first and
                // second values fill a format string looked up by numeric resource id.
                val dailyTotal = String.format(
                    context.getString(2132018319),
                    totalDurationList.first,
                    totalDurationList.second
                )
                // The daily total keeps secondaryColor on a day without punches and switches to
                // hoursColor when there are punches.
                if (main.evsaRia.isNotEmpty()) {
                    totalColor = hoursColor
                }
                val dailyLabelPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = totalColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                val dailyLabelLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.time_sheet_title_daily),
                    dailyLabelPaint,
                    273
                )
                val dailyTop = pdfReportDocument.cursorY
                val dailyRect = Rect(20, dailyTop, 575, (dailyLabelLayout.height + (dailyTop + 13) - dailyLabelPaint.textSize).toInt())
                pdfReportDocument.drawLayoutAt(
                    dailyLabelLayout,
                    24f,
                    PdfRowHelper.calculateYOffset(dailyLabelPaint, dailyRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                )
                val dailyValuePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = totalColor
                    textSize = 10f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                }
                val dailyValueLayout = pdfReportDocument.buildLayout(dailyTotal, dailyValuePaint, 273)
                pdfReportDocument.drawLayoutAt(
                    dailyValueLayout,
                    571f,
                    PdfRowHelper.calculateYOffset(dailyValuePaint, dailyRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
                )
                pdfReportDocument.drawBox(dailyRect, false)
                pdfReportDocument.cursorY += dailyRect.height()
                // endregion daily total

                pdfReportDocument.addDividerSpace(SpaceDividerType.BIG)
            }

            pdfReportDocument.addDividerSpace(SpaceDividerType.BIG_PLUS)

            // region employee summary
            val summaryMeasurePaint = TextPaint().apply {
                textSize = 12f
                typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
            }
            val summaryMeasureLayout = pdfReportDocument.buildLayout("title", summaryMeasurePaint, 273)
            // The summary reserves 3 lines when hourlyPrice is set and not 0, otherwise 1,
            // measured with 12 pt text.
            val summaryLines = if (employee.hourlyPrice != null) {
                val hourlyPrice = employee.hourlyPrice
                if (hourlyPrice == null || hourlyPrice != 0) 3 else 1
            } else {
                1
            }
            val summaryTop = pdfReportDocument.cursorY
            pdfReportDocument.ensureSpace(Rect(
                    20,
                    summaryTop,
                    575,
                    (summaryMeasureLayout.height + (summaryLines * 13 + summaryTop) - summaryMeasurePaint.textSize).toInt()
                ).height()
            )

            // total hours
            val totalHoursText = String.format(
                context.getString(2132018319),
                pdfReportDocument.endTimestamp,
                pdfReportDocument.totalDuration
            )
            val totalLabelPaint = TextPaint().apply {
                isAntiAlias = true
                color = primaryColor
                textSize = 10f
                typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
            }
            // The total label comes from a string looked up by numeric resource id and is drawn on
            // a light fill.
            val totalLabelLayout = pdfReportDocument.buildLayout(context.getString(2132018329), totalLabelPaint, 273)
            val totalTop = pdfReportDocument.cursorY
            val totalRect = Rect(20, totalTop, 575, (totalLabelLayout.height + (totalTop + 13) - totalLabelPaint.textSize).toInt())
            val totalFillPaint = Paint()
            totalFillPaint.color = lightColor
            pdfReportDocument.currentPage.canvas.drawRect(totalRect, totalFillPaint)
            val yDivisor = 4f
            pdfReportDocument.drawLayoutAt(
                totalLabelLayout,
                24f,
                (totalRect.height() - totalLabelPaint.textSize) / yDivisor + pdfReportDocument.cursorY
            )
            val totalValuePaint = TextPaint().apply {
                isAntiAlias = true
                color = secondaryColor
                textSize = 10f
                textAlign = Paint.Align.RIGHT
                typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
            }
            val totalValueLayout = pdfReportDocument.buildLayout(totalHoursText, totalValuePaint, 273)
            pdfReportDocument.drawLayoutAt(
                totalValueLayout,
                571f,
                PdfRowHelper.calculateYOffset(totalValuePaint, totalRect.height().toFloat(), yDivisor, pdfReportDocument.cursorY.toFloat())
            )
            pdfReportDocument.drawBox(totalRect, false)
            pdfReportDocument.cursorY += totalRect.height()

            // employee rate
            val rate = data.rate
            // The rate row appears only when rate converts to a positive number and the viewer is
            // an owner or manager.
            if (rate != null && rate.toFloatOrZero() > 0f && pdfReportDocument.isOwnerOrManager) {
                // The rate is divided by 100 and shown with two decimals after the currency
                // symbol; a converted rate of 2,550 shows as 25.50.
                val finalPrice = String.format("%.2f", rate.toFloatOrZero() / 100.0)
                val employeeRate = "${pdfReportDocument.currencySymbol}$finalPrice"
                val rateLabelPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = primaryColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                }
                val rateLabelLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.employee_sheet_title_employee_rate),
                    rateLabelPaint,
                    273
                )
                val rateTop = pdfReportDocument.cursorY
                val rateRect = Rect(20, rateTop, 575, (rateLabelLayout.height + (rateTop + 13) - rateLabelPaint.textSize).toInt())
                val rateFillPaint = Paint()
                rateFillPaint.color = lightColor
                pdfReportDocument.currentPage.canvas.drawRect(rateRect, rateFillPaint)
                val rateDivisor = 4f
                pdfReportDocument.drawLayoutAt(
                    rateLabelLayout,
                    24f,
                    (rateRect.height() - rateLabelPaint.textSize) / rateDivisor + pdfReportDocument.cursorY
                )
                val rateValuePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = secondaryColor
                    textSize = 10f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                }
                val rateValueLayout = pdfReportDocument.buildLayout(employeeRate, rateValuePaint, 273)
                pdfReportDocument.drawLayoutAt(
                    rateValueLayout,
                    571f,
                    PdfRowHelper.calculateYOffset(rateValuePaint, rateRect.height().toFloat(), rateDivisor, pdfReportDocument.cursorY.toFloat())
                )
                pdfReportDocument.drawBox(rateRect, false)
                pdfReportDocument.cursorY += rateRect.height()
            }

            // employee pay
            if (employee.hourlyPrice != null && (employee.hourlyPrice ?: 0) > 0 && pdfReportDocument.isOwnerOrManager) {
                // Pay is hourlyPrice / 60 per minute times the whole minutes worked, divided by
                // 100. For hourlyPrice 3,000 and 90 minutes: 50 * 90 / 100 = 45.0, then formatted
                // with formatAmount.
                val amountPerMinute = (employee.hourlyPrice ?: 0) / 60.0f
                val formatPayBy =
                    (amountPerMinute * TimeUnit.MILLISECONDS.toMinutes(pdfReportDocument.startTimestamp) / 100).formatAmount()
                val totalPayBy = "${pdfReportDocument.currencySymbol}$formatPayBy"
                val payLabelPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = hoursColor
                    textSize = 12f
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                }
                val payLabelLayout = pdfReportDocument.buildLayout(
                    context.getString(R.string.pdf_field_payroll_report_total),
                    payLabelPaint,
                    273
                )
                val payTop = pdfReportDocument.cursorY
                val payRect = Rect(20, payTop, 575, (payLabelLayout.height + (payTop + 13) - payLabelPaint.textSize).toInt())
                val payDivisor = 4f
                pdfReportDocument.drawLayoutAt(
                    payLabelLayout,
                    24f,
                    (payRect.height() - payLabelPaint.textSize) / payDivisor + pdfReportDocument.cursorY
                )
                val payValuePaint = TextPaint().apply {
                    isAntiAlias = true
                    color = hoursColor
                    textSize = 12f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.lato_medium)
                }
                val payValueLayout = pdfReportDocument.buildLayout(totalPayBy, payValuePaint, 273)
                pdfReportDocument.drawLayoutAt(
                    payValueLayout,
                    571f,
                    PdfRowHelper.calculateYOffset(payValuePaint, payRect.height().toFloat(), payDivisor, pdfReportDocument.cursorY.toFloat())
                )
                pdfReportDocument.drawBox(payRect, false)
                pdfReportDocument.cursorY += payRect.height()
            }
            // endregion employee summary

            if (index != employees.size - 1) {
                // Every block but the last ends with a new page; the last page is finished once,
                // after the loop.
                pdfReportDocument.startNewPage(false)
            }
        }
        // endregion employee pages

        pdfReportDocument.finishPage(pdfReportDocument.currentPage)

        // region file name
        val firstEmployeeName = employees.firstOrNull()?.user?.name ?: ""
        // With more than one employee the name part is just "-"; otherwise it is the first
        // employee's name between dashes. With no employees it is two dashes around an empty name.
        val employeePart = if (employees.size > 1) "-" else "- $firstEmployeeName -"
        val payPeriod = workLogPDFReport.payPeriod
        // A missing pay period, start or end date leaves that part of the name empty instead of
        // failing.
        val startDate = payPeriod?.startDate?.let { dateTimeUtils.toDisplayDate(it) } ?: ""
        val endDate = payPeriod?.endDate?.let { dateTimeUtils.toDisplayDate(it) } ?: ""
        val month = (dateTimeUtils.yearMonthFormat)
            .format(Date(System.currentTimeMillis()))
        // The name joins the employee part, the pay-period dates and the current month.
        val timeSheetName = "SolroLio - Timesheet $employeePart $startDate - $endDate - $month"

        // exportPdf writes the document under timeSheetName and returns the Uri.
        return pdfReportDocument.exportPdf(timeSheetName)
        // endregion file name
    }
}

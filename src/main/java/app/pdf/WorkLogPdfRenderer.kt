/*
 * Draws a work-log PDF report on top of PdfReportDocument. It starts with a header of company
 * name, pay-period range and captions. Then, for each project, it draws an address row, a
 * time-ordered list of punch and travel rows, optional notes and a total row. Every row shares the
 * vertical cursor cursorY: it reserves room with ensureSpace, builds its box at the current
 * cursorY, then moves cursorY down by the box height, so rows must be drawn strictly in order.
 * Boxes span x 20 to 575 on a 595-wide page, with text inset 4 points. drawWorkLog writes parsed
 * timestamps and durations back into the punch objects it is given.
 */
package app.pdf

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.print.PrintAttributes
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.di.AppContext
import app.media.capture.CurrencySymbolProvider
import app.preferences.flow.AppPreferences
import app.ui.isNotEmptyOrNull
import app.ui.orFalse
import app.ui.unboxLongOrZero
import com.solrolio.R
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.entity.workLog.TimelineEntry
import com.solrolio.entity.workLog.WorkLogPdfData
import com.solrolio.entity.company.Company
import com.solrolio.entity.note.Note
import com.solrolio.module.pdf.enums.SpaceDividerType
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * The constructor forwards context, print attributes and file helper to the base document; only
 * resources and dateTimeUtils are kept as public properties.
 */
class WorkLogPdfRenderer(
    printAttributes: PrintAttributes,
    appPreferences: AppPreferences,
    fileUtils: ImageFileHelper,
    currencySymbolProvider: CurrencySymbolProvider,
    context: AppContext,
    val resources: Resources,
    val dateTimeUtils: DateTimeHelper,
): PdfReportDocument(
    context = context,
    printAttributes = printAttributes,
    fileUtils = fileUtils,
) {

    /**
     * Company, currency symbol and owner/manager flag are read once, when the renderer is built;
     * later preference changes do not reach this instance.
     */
    val company: Company? = appPreferences.getCompany()
    val currencySymbol: String = currencySymbolProvider.currencySymbol
    val isOwnerOrManager: Boolean = appPreferences.getUser()?.isImOwnerOrManager().orFalse()
    /**
     * Set by the caller; drawHeader draws the date-range subtitle only when this is non-null, and
     * overwrites its timestamps.
     */
    var payPeriod: PayPeriodRange? = null
    var startTimestamp: Long = 0L
    var endTimestamp: Long = 0L
    var totalDuration: Long = 0L

    /**
     * Mutates the given range in place, turning its startDate and endDate strings into millisecond
     * timestamps; a null range does nothing.
     */
    fun setTimestamps(range: PayPeriodRange?) {
        range?.let {
            it.startTimestamp = dateTimeUtils.toMillis(it.startDate)
            it.endTimestamp = dateTimeUtils.toMillis(it.endDate)
        }
    }

    // ----------------- Core drawing helpers -----------------
    fun drawLabelValueRow(labelText: String, value: String) {
        // Draws one boxed row with the capitalised label on the left and the value flush to the
        // right margin, then moves the cursor below it.
        val paint = TextPaint().apply { isAntiAlias = true; color = accentColor; textSize = 10f; typeface = ResourcesCompat.getFont(context, R.font.poppins_medium) }

        // The box height comes from this layout, built before the label text is used, so it does
        // not grow when the label or value wraps.
        val labelLayout = buildLayout("", paint, 273)
        // Box height is layout height + 13 − textSize; with a layout height of h at 10-point text
        // the row is h + 3 points tall.
        ensureSpace((labelLayout.height + 13 - paint.textSize).toInt())
        // Built after ensureSpace, so if a new page was started the box uses the updated cursorY.
        val labelContent = Rect(20, cursorY, 575, (labelLayout.height + (cursorY + 13) - paint.textSize).toInt())
        // Text sits a quarter of the spare height below the box top; a 17-point box gives (17 −
        // 10) / 4 = 1.75.
        drawLayoutAt(labelLayout, 24f, cursorY.toFloat() + ((labelContent.height() - paint.textSize) / 4f))

        // Only the first character changes, title-cased in the default locale; for example "break"
        // becomes "Break".
        val validText = labelText.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        val labelFinalLayout =  buildLayout(validText, paint, 273)
        drawLayoutAt(labelFinalLayout, 24f, PdfRowHelper.verticalCenter(paint, labelContent.height(), 4f, cursorY.toFloat()))

        val valuePaint = TextPaint().apply {
            isAntiAlias = true
            color = accentColor; textSize = 10f
            textAlign = Paint.Align.LEFT
            typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
        }

        val layout = buildLayout(value, valuePaint, 273)
        val labelVerticalPosition = PdfRowHelper.verticalCenter(
            valuePaint, labelContent.height(), 4f, cursorY.toFloat())
        // With a left-aligned paint, starting at 571 minus the measured value width puts the
        // value's right edge on the 571 margin.
        drawLayoutAt(layout, (595f - 24f) - valuePaint.measureText(value), labelVerticalPosition)
        // The box is drawn after both texts, using the rectangle fixed before any text was placed.
        drawBox(labelContent, true)
        // Space is reserved with ensureSpace above. The cursor then advances by the box height.
        cursorY += labelContent.height()
    }

    /**
     * Draws the header top to bottom: company name, optional date range, report subheading,
     * divider rule, then the hours caption.
     */
    override fun drawHeader() {
        company?.let {
            addHeading(it.name)
        }

        payPeriod?.let {
            setTimestamps(it)
            // Dates are formatted from the timestamps that setTimestamps has just written into the
            // range.
            val rangeText = "${dateTimeUtils.formatDate(java.util.Date(it.startTimestamp.unboxLongOrZero()))}" +
                    " - " +
                    "${dateTimeUtils.formatDate(java.util.Date(it.endTimestamp.unboxLongOrZero()))}"
            val headerPaint = TextPaint().apply {
                isAntiAlias = true
                color = accentColor
                textSize = 12f
                typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                textAlign = Paint.Align.RIGHT
            }

            // The layout is as wide as the measured range text, rounded up, and it is drawn
            // against x 575 with a right-aligned paint.
            val subtitleLayout = buildLayout(rangeText, headerPaint,
                ceil(headerPaint.measureText(rangeText)).toInt())
            // Drawn at the fixed y 27, not at cursorY, so the range sits on the heading's band and
            // does not move the cursor.
            drawLayoutAt(subtitleLayout, 575f, 27f)
        }

        // The steps below each add to the page in this order, so reordering them changes the
        // vertical layout.
        addSubheading(resources.getString(R.string.employee_report))
        addDividerSpace()
        drawFullWidthRule()
        addDividerSpace(SpaceDividerType.BIG_PLUS)
        addCaption(resources.getString(R.string.duration_in_unit,
            resources.getString(R.string.hours),
        ))
        addDividerSpace(SpaceDividerType.SMALL)
    }

    /**
     * Draws text wrapped to 547 points inside a full-width box; bgColor is used as the text colour
     * of the paint.
     */
    fun drawTextRow(bgColor: Int, text: String) {
        val p = TextPaint().apply { isAntiAlias = true; color = bgColor; textSize = 10f; typeface = ResourcesCompat.getFont(context, R.font.poppins) }
        // The rowHeight below counts the first line as 13 points and adds each further line at its
        // own height; for a two-line layout with 14-point lines that is 13 + 28 − 14 = 27.
        val layout = buildLayout(text, p, 547)
        // One line keeps the 13-point row; each wrapped line adds its own height.
        val rowHeight = 13 + layout.height - layout.getLineBottom(0)

        val content = Rect(20, cursorY, 575, cursorY + rowHeight)
        // When ensureSpace returns true the box is rebuilt at the current cursorY; otherwise the
        // first rectangle is kept.
        val contentFinal = if (ensureSpace(content.height())) Rect(20, cursorY, 575, cursorY + rowHeight) else content
        // The text offset is fixed at (13 − 10) / 4 = 0.75 points whatever the row height.
        drawLayoutAt(layout, 24f, cursorY.toFloat() + ((13 - p.textSize) / 4f))
        drawBox(contentFinal, false)
        cursorY += rowHeight
    }

    /**
     * Draws each project in list order; projectNotes is keyed by project id.
     */
    fun drawWorkLog(
        data: WorkLogPdfData,
        projectNotes: LinkedHashMap<String, List<Note>>,
    ) {
        // One-based position of the project in the list, counted for every project, whether it is
        // drawn or not.
        var index = 0
        for (logData in data.workLogProjectPdfDataList) {
            index++
            // Each project is rendered once, as soon as it has a finished punch
            for (punch in logData.evsaRia) {
                // Unfinished punches never start a project block and never appear in its timeline.
                if(punch.clockedOutAtUtc == null) continue
                // A divider row of "Empty" text in dividerColor goes before every project except
                // the first in the list.
                if (index != 1 && data.workLogProjectPdfDataList.size > 1) {
                    drawTextRow(dividerColor, "Empty")
                }

                // A project with no location gets an address row with empty text.
                drawTextRow(accentColor, logData.project?.location?.fullAddress ?: "")

                val evsaRia = logData.evsaRia
                    .filter { punchToFilter -> punchToFilter.clockedOutAtUtc != null }
                // Each entry's key is the millisecond value, as a string, of the punch's local
                // clock-in time, or of the travel entry's previous punch time.
                val punchTimelineList = evsaRia.map { punchToMap ->
                    TimelineEntry.PunchEntry(dateTimeUtils.toMillis(
                        punchToMap.clockedInAt.orEmpty()
                    ).toString(), punchToMap)
                }
                val travelList = logData.travelTimeList.map {
                    TimelineEntry.TravelTimeEntry(dateTimeUtils.toMillis(
                        it.prevPunchTime.orEmpty()
                    ).toString(), it)
                }
                // Punches and travel times are merged into one list before sorting, so both kinds
                // can interleave.
                val timeline = buildList {
                    addAll(punchTimelineList)
                    addAll(travelList)
                }.sortedWith(TimelineEntryDateComparator())

                timeline.forEach { entry ->
                    when (entry) {
                        is TimelineEntry.PunchEntry -> {
                            when {
                                // clockedOutAtUtc is always non-null here because of the filter,
                                // so this branch hinges on clockedInAtUtc; without it the punch
                                // keeps the duration it already had.
                                entry.punch.clockedInAtUtc != null && entry.punch.clockedOutAtUtc != null -> {
                                    entry.punch.clockedInAtUtcTimestamp =
                                        dateTimeUtils.parseDefaultDate(entry.punch.clockedInAtUtc.orEmpty()).time
                                    entry.punch.clockedOutAtUtcTimestamp =
                                        dateTimeUtils.parseDefaultDate(entry.punch.clockedOutAtUtc.orEmpty()).time
                                    entry.punch.createdAtUtcTimestamp =
                                        dateTimeUtils.parseDefaultDate(entry.punch.createdAt.orEmpty()).time
                                    // Duration is the gap between the parsed UTC out and in times
                                    // in milliseconds, stored on the punch itself.
                                    entry.punch.duration =
                                        entry.punch.clockedOutAtUtcTimestamp -
                                                entry.punch.clockedInAtUtcTimestamp
                                }
                            }
                            // The label shows local clock-in and clock-out times, while the
                            // duration comes from the UTC timestamps.
                            val clockedInDate = dateTimeUtils.formatTime(entry.punch.clockedInAt.orEmpty())
                            val clockedOutDate = dateTimeUtils.formatTime(entry.punch.clockedOutAt.orEmpty())

                            // The first matching flag wins, in order: edited, added, outside, no
                            // GPS, GPS, auto; the suffix carries its own leading space.
                            val punchType =
                                when {
                                    entry.punch.isEdited == true -> " ${context.getString(R.string.punch_inout_edited)}"
                                    entry.punch.isAdded -> " ${context.getString(R.string.punch_inout_added)}"
                                    entry.punch.isPunchInOutOutside() -> " ${context.getString(R.string.punch_inout_outside)}"
                                    entry.punch.isPunchClockInOutNoGPS() -> " ${context.getString(R.string.punch_inout_no_gps)}"
                                    entry.punch.isPunchClockInOutGPS() -> " ${context.getString(R.string.punch_inout_gps)}"
                                    entry.punch.isPunchClockInOutAuto() -> " ${context.getString(R.string.punch_inout_auto)}"
                                    else -> ""
                                }

                            val label = "$clockedInDate - $clockedOutDate$punchType"
                            // Hours and remaining minutes: 5,400,000 ms gives 1 hour and 90 % 60 =
                            // 30 minutes, passed as 1 and 30 in the default locale.
                            val value = String.format(
                                context.getString(R.string.duration_format_hours_mins),
                                TimeUnit.MILLISECONDS.toHours(entry.punch.duration.unboxLongOrZero()),
                                (TimeUnit.MILLISECONDS.toMinutes(entry.punch.duration.unboxLongOrZero()) % 60),
                            )

                            drawLabelValueRow(label, value)
                        }

                        is TimelineEntry.TravelTimeEntry -> {
                            // The label is previous and current punch times followed by the
                            // travel-time word.
                            val label = "${dateTimeUtils.formatTime(entry.travelTime.prevPunchTime.orEmpty())} - ${dateTimeUtils.formatTime(entry.travelTime.currPunchTime.orEmpty())} ${
                                context.getString(
                                    R.string.travel_time_lowercase)}"

                            // Same hours and minutes split as for punches, applied to
                            // durationMillis.
                            val value = String.format(
                                context.getString(R.string.duration_format_hours_mins),
                                TimeUnit.MILLISECONDS.toHours(entry.travelTime.durationMillis.unboxLongOrZero()),
                                (TimeUnit.MILLISECONDS.toMinutes(entry.travelTime.durationMillis.unboxLongOrZero()) % 60),
                            )

                            drawLabelValueRow(label, value)
                        }
                    }
                }

                // The notes block is drawn only when the project's list in projectNotes is present
                // and non-empty.
                if(projectNotes[logData.project?._id ?: ""].isNotEmptyOrNull()) {
                    val notes = projectNotes[logData.project?._id ?: ""].orEmpty()
                    val pNotesPaint = TextPaint().apply {
                        isAntiAlias = true
                        color = accentColor
                        textSize = 10f
                        typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
                    }

                    val pNotesHeaderText = context.getString(R.string.recent_notes)
                    val pNotesHeader =  buildLayout(pNotesHeaderText, pNotesPaint, 547)
                    // The header row has the same height rule as the label rows: layout height +
                    // 13 − textSize.
                    ensureSpace((pNotesHeader.height + 13 - pNotesPaint.textSize).toInt())
                    val pNotesHeaderBox = Rect(20, cursorY, 575, (pNotesHeader.height + (cursorY + 13) - pNotesPaint.textSize).toInt())
                    drawLayoutAt(pNotesHeader, 24f, cursorY.toFloat() + ((pNotesHeaderBox.height() - pNotesPaint.textSize) / 4f))
                    drawBox(pNotesHeaderBox, false)
                    cursorY += pNotesHeaderBox.height()
                    // The same paint object is reused, so every note body after the semibold
                    // header is drawn in the medium font.
                    pNotesPaint.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)

                    notes.forEach { note ->
                        val pNotesLayout =  buildLayout(note.note, pNotesPaint, 547)
                        // Each note gets its own height from its wrapped layout at 547 points.
                        val pNotesBoxBox = Rect(20, cursorY, 575, (pNotesLayout.height + (cursorY + 13) - pNotesPaint.textSize).toInt())
                        // When a page break happens the box is rebuilt at the new cursorY, so the
                        // note starts at the top of the new page.
                        val pNotesContent = if (ensureSpace(pNotesBoxBox.height())) Rect(
                            20, cursorY, 575,
                            (pNotesLayout.height + (cursorY + 13) - pNotesPaint.textSize).toInt()
                        ) else pNotesBoxBox
                        drawLayoutAt(pNotesLayout, 24f, PdfRowHelper.verticalCenter(pNotesPaint,
                            pNotesContent.height(), 4f, cursorY.toFloat()))

                        val paint = Paint().apply {
                            color = borderColor
                            strokeWidth = 0.5f
                            isAntiAlias = true
                            style = Paint.Style.STROKE
                        }

                        // Only the side and bottom edges are drawn; the bottom edge of the row
                        // above closes the top.
                        currentPage.canvas.drawLine(pNotesContent.left.toFloat(),
                            pNotesContent.top.toFloat(),
                            pNotesContent.left.toFloat(),
                            pNotesContent.bottom.toFloat(), paint) // left vertical

                        currentPage.canvas.drawLine(pNotesContent.right.toFloat(),
                            pNotesContent.top.toFloat(),
                            pNotesContent.right.toFloat(),
                            pNotesContent.bottom.toFloat(), paint) // right vertical

                        // The bottom edge uses footerColor, unlike the side edges in borderColor.
                        paint.color = footerColor

                        currentPage.canvas.drawLine(pNotesContent.left.toFloat(),
                            pNotesContent.bottom.toFloat(),
                            pNotesContent.right.toFloat(),
                            pNotesContent.bottom.toFloat(), paint) // bottom


                        // Each note moves the cursor by its own box height, so notes stack without
                        // gaps.
                        cursorY += pNotesContent.height()
                    }
                }

                // The total row uses logData.totalDuration, split into a pair whose first and
                // second parts fill the hours/minutes format, not a sum of the rows drawn above.
                val projectTotal = dateTimeUtils.splitHoursMinutes(logData.totalDuration).let {
                    String.format(
                        context.getString(R.string.duration_format_hours_mins),
                        it.first,
                        it.second,
                    )
                }

                val workDurationPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = accentColor
                    textSize = 10f
                    typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
                }

                val workDurationText = context.getString(R.string.work_duration)
                val workDurationLayout =  buildLayout(workDurationText, workDurationPaint, 273)
                ensureSpace((workDurationLayout.height + 13 - workDurationPaint.textSize).toInt())
                // Built after ensureSpace, with the same height rule as the other label rows.
                val workDurationHeaderBox = Rect(20, cursorY, 575, (workDurationLayout.height + (cursorY + 13) - workDurationPaint.textSize).toInt())
                drawLayoutAt(workDurationLayout, 24f, cursorY.toFloat() + ((workDurationHeaderBox.height() - workDurationPaint.textSize) / 4f))

                val rightPaint = TextPaint().apply {
                    isAntiAlias = true
                    color = accentColor
                    textSize = 10f
                    textAlign = Paint.Align.RIGHT
                    typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
                }

                val workDurationBoxLayout =  buildLayout(projectTotal, rightPaint, 273)
                // Drawn against x 571, the same right margin as the value column in
                // drawLabelValueRow.
                drawLayoutAt(workDurationBoxLayout, (595f - 24f), PdfRowHelper.verticalCenter(
                    rightPaint, workDurationHeaderBox.height(), 4f, cursorY.toFloat()))

                drawBox(workDurationHeaderBox, false)
                cursorY += workDurationHeaderBox.height()
                // Leaves the punch loop once the block is drawn, since the timeline already holds
                // every finished punch of this project.
                break
            }
        }
    }
}

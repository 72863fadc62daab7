/*
 * Draws one four-column row of an employee time report on the page managed by PdfReportDocument,
 * stacking rows through the shared cursorY. drawRow sizes the row from the wrapped date text and
 * asks ensureSpace for room. It then draws the date and three right-aligned value columns,
 * outlines the row and moves cursorY below it.
 */
package app.pdf

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.print.PrintAttributes
import android.text.TextPaint
import app.di.AppContext
import app.preferences.flow.AppPreferences
import app.ui.orFalse
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import com.solrolio.R
import report.EmployeeDayReportMapper
import report.PdfReportRowBuilder
import androidx.core.content.res.ResourcesCompat

class EmployeeReportDocument(
    context: AppContext,
    val resources: Resources,
    val dateTimeUtils: DateTimeHelper,
    private val employeeReportMapper: PdfReportRowBuilder,
    private val employeeDayReportMapper: EmployeeDayReportMapper,
    printAttributes: PrintAttributes,
    appPreferences: AppPreferences,
    fileUtils: ImageFileHelper
) : PdfReportDocument(context, printAttributes, fileUtils) {

    var rowCount = 0
    var startTime = 0L
    var endTime = 0L
    var totalTime = 0L

    val company = appPreferences.company
    val isOwnerOrManager = appPreferences.user?.isImOwnerOrManager().orFalse()

    fun drawRow(
        isUser: Boolean,
        dateText: String,
        clockInText: String,
        clockOutText: String,
        hoursText: String
    ) {
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = this@EmployeeReportDocument.accentColor
            textSize = 10f
            typeface = ResourcesCompat.getFont(context, R.font.acme)
        }
        // The date wraps at width 273, and this layout's height alone decides the row height.
        var layout = buildLayout(dateText, textPaint, 273)
        val textPadding = 13

        // The row bottom is cursorY plus 13 padding plus the layout height minus the 10pt text
        // size; with cursorY 100 and a 14-high layout the bottom is 117, a height of 17.
        val desiredHeight = cursorY + textPadding + layout.height - textPaint.textSize
        var rect = Rect(20, cursorY, 575, desiredHeight.toInt())

        // Re-anchor the row at the current cursor, keeping its height
        if (ensureSpace(rect.height())) {
            rect = Rect(20, cursorY, 575, cursorY + rect.height())
        }
        drawLayoutAt(
            layout, 24f, (rect.height() - textPaint.textSize) / 4f + cursorY
        )

        val rightAlignedPaint = TextPaint().apply {
            isAntiAlias = true
            color = accentColor
            textSize = 10f
            textAlign = Paint.Align.RIGHT
            typeface = ResourcesCompat.getFont(context, R.font.acme)
        }

        // Each value column is 91 wide, and its x is passed as the column start plus 91.
        layout = buildLayout(clockInText, rightAlignedPaint, 91)
        drawLayoutAt(
            layout, 301.5f + 91, PdfRowHelper.computeRowOffset(textPaint, rect.height(), 4f, cursorY.toFloat())
        )

        layout = buildLayout(clockOutText, rightAlignedPaint, 91)
        drawLayoutAt(
            layout, 400.66666f + 91, PdfRowHelper.computeRowOffset(textPaint, rect.height(), 4f, cursorY.toFloat())
        )

        layout = buildLayout(hoursText, rightAlignedPaint, 91)
        // This call measures with rightAlignedPaint while the other two use textPaint; both are
        // 10pt, so all three offsets match.
        drawLayoutAt(
            layout, 91 + 480f, PdfRowHelper.computeRowOffset(rightAlignedPaint, rect.height(), 4f, cursorY.toFloat())
        )

        // Separators are drawn only for user rows; the first two sit 4 units left of the clock-in
        // and clock-out column starts.
        if (isUser) {
            drawVerticalLine(
                297.5f, rect.top.toFloat(), rect.bottom.toFloat()
            )
            drawVerticalLine(
                396.66666f, rect.top.toFloat(), rect.bottom.toFloat()
            )
            drawVerticalLine(
                495.8333f, rect.top.toFloat(), rect.bottom.toFloat()
            )
        }

        // The outline comes after the text, and cursorY then advances by the row height so the
        // next row starts at this row's bottom.
        drawBox(rect, false)
        cursorY += rect.height()
    }
}

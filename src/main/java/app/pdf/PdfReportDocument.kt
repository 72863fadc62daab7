/*
 * Lays out report content top to bottom on 595 by 842 point PDF pages, keeping the next free y
 * position in cursorY, which each add method advances after it draws. The text methods first call
 * ensureSpace, which finishes the open page and starts a new one with a footer once content would
 * reach y 792. All drawing targets the canvas of currentPage, the one open page. exportPdf writes
 * the document into a pdf folder in the cache directory and returns a FileProvider URI, and
 * clearCache deletes that folder.
 */
package app.pdf

import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.solrolio.R
import com.solrolio.module.pdf.enums.SpaceDividerType
import app.core.ImageFileHelper
import app.di.AppContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil

/**
 * A class to create and manage a PDF document.
 * @param [context] The application context.
 * @param [printAttributes] The print attributes for the PDF document (e.g., page size).
 * @param [fileUtils] Utility class for file operations.
 */
open class PdfReportDocument(
    val context: AppContext,
    printAttributes: PrintAttributes,
    val fileUtils: ImageFileHelper
) : PrintedPdfDocument(context, printAttributes) {

    /**
     * exportPdf creates this folder and writes files into it, and clearCache deletes it with all
     * its contents.
     */
    val cacheDirPath = context.cacheDir.absolutePath + "/pdf"
    /**
     * One-based number of the open page; startNewPage increments it before creating the next page,
     * and drawFooter prints its current value.
     */
    var pageNumber: Int = 1
    /**
     * Y coordinate, in page points, where the next element's top goes; each new page resets it to
     * MARGIN_HEADER.
     */
    var cursorY = MARGIN_HEADER
    /**
     * Assigned in init and replaced by startNewPage, so it holds the page that the draw methods
     * paint on.
     */
    lateinit var currentPage: Page

    val primaryColor = ContextCompat.getColor(context, R.color.text_color)
    val accentColor = ContextCompat.getColor(context, R.color.white)
    val secondaryColor = ContextCompat.getColor(context, R.color.text_color_light)
    val dividerColor = ContextCompat.getColor(context, R.color.white_ish)
    val lightColor = ContextCompat.getColor(context, R.color.text_color_inverted)
    val hoursColor = ContextCompat.getColor(context, R.color.colorTime)
    val borderColor = ContextCompat.getColor(context, R.color.text_box)
    val footerColor = ContextCompat.getColor(context, R.color.footer_text)

    init {
        // The first page opens without a footer, unlike pages started through ensureSpace, whose
        // startNewPage call draws one.
        val pageInfo = PageInfo.Builder(PPI_WIDTH, PPI_HEIGHT, pageNumber).create()
        currentPage = startPage(pageInfo)
    }

    /** The page header; the report documents draw their own. */
    open fun drawHeader() {}

    /** Leaves the height of [dividerType] empty below the cursor. */
    fun addDividerSpace(dividerType: SpaceDividerType = SpaceDividerType.MEDIUM) {
        // toInt truncates, so a divider height of 4.5 moves the cursor by 4.
        cursorY += dividerType.height.toInt()
    }

    /**
     * Draws [layout] on the current page with its top-left corner at the given coordinates.
     */
    fun drawLayoutAt(
        layout: StaticLayout,
        xCoordinate: Float,
        yCoordinate: Float
    ) {
        val c = currentPage.canvas
        // StaticLayout draws from the canvas origin, so the canvas is shifted to the target point
        // and then restored, which keeps later drawing on the same page from being offset.
        c.save()
        c.translate(xCoordinate, yCoordinate)
        layout.draw(c)
        c.restore()
    }

    /**
     * Draws a 1 point line at y from x MARGIN_SIDE plus 0.25 to x length minus 0.25, so length is
     * an end x coordinate rather than a width; with 575 the line spans 20.25 to 574.75.
     */
    fun drawHorizontalRule(y: Int, length: Int, advance: Boolean) {
        val rulePaint = Paint().apply {
            color = accentColor
            strokeWidth = 1f
        }

        val c = currentPage.canvas
        c.drawLine(
            MARGIN_SIDE.toFloat() + 0.25f,
            y.toFloat(),
            length.toFloat() - 0.25f,
            y.toFloat(),
            rulePaint
        )

        if (advance) cursorY++
    }

    fun buildLayout(text: String, paint: TextPaint, width: Int): StaticLayout {
        val spannableString = SpannableString(text)

        // Text wraps at width, and with no include padding and a spacing multiplier of 1 the
        // layout height is just the height of its lines, which callers add to cursorY.
        return StaticLayout.Builder
            .obtain(spannableString, 0, spannableString.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)
            .build()
    }

    fun buildLayoutFromResource(resId: Int, paint: TextPaint, width: Int): StaticLayout {
        val text = context.getString(resId)
        return buildLayout(text, paint, width)
    }

    fun startNewPage(writeFooter: Boolean) {
        // The open page is finished first because a PdfDocument allows only one page to be open at
        // a time.
        finishPage(currentPage)

        // The page info takes pageNumber after it is incremented. drawFooter prints the same
        // value.
        val pageInfo = PageInfo.Builder(PPI_WIDTH, PPI_HEIGHT, ++pageNumber)
            .create()

        currentPage = startPage(pageInfo)

        cursorY = MARGIN_HEADER

        // ensureSpace always passes true, so every page it starts gets the footer before any
        // content is drawn on it.
        if (writeFooter) drawFooter()
    }

    /**
     * Draws a divider line at the current cursor position.
     *
     * @param dividerType The type of divider to draw.
     * @param includeBlankLine Whether to move the cursor down by the divider's height.
     * @return The height of the divider.
     */
    fun addDivider(
        dividerType: SpaceDividerType = SpaceDividerType.MEDIUM,
        includeBlankLine: Boolean
    ): Float {
        // The stroke width equals the divider height and the line is centred on cursorY, so half
        // of it lies above the cursor; no ensureSpace check is made, and the height is returned
        // whether or not the cursor moved.
        val dividerPaint = Paint().apply {
            strokeWidth = dividerType.height
            color = dividerColor
        }

        val c = currentPage.canvas
        c.drawLine(
            MARGIN_SIDE.toFloat(),
            cursorY.toFloat(),
            (PPI_WIDTH - MARGIN_SIDE).toFloat(),
            cursorY.toFloat(),
            dividerPaint
        )

        if (includeBlankLine) cursorY += dividerType.height.toInt()

        return dividerType.height
    }

    fun addHeading(text: String) {
        // Headings wrap at the content width, 595 minus twice 20, or 555 points, so long text
        // becomes several lines and the whole block moves to a new page when it does not fit.
        val paint = TextPaint().apply {
            isAntiAlias = true
            color = primaryColor
            textSize = 12f
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        }
        val layout = buildLayout(text, paint, PPI_WIDTH - (MARGIN_SIDE * 2))

        ensureSpace(layout.height)
        drawLayoutAt(layout, MARGIN_SIDE.toFloat(), cursorY.toFloat())
        cursorY += layout.height
    }

    fun addDetailLine(text: String) {
        val textPaint = TextPaint().apply {
            color = accentColor
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            textSize = 12f
        }

        // The layout width is the measured text width rounded up, which keeps the text on one
        // line; it is drawn 2 points below the cursor, and the cursor then advances by its height
        // plus those 2 points.
        val width = ceil(textPaint.measureText(text)).toInt()
        val staticLayout = buildLayout(text, textPaint, width)
        val textMargin = 2

        ensureSpace(staticLayout.height)

        drawLayoutAt(
            staticLayout,
            MARGIN_SIDE.toFloat(),
            cursorY.toFloat() + textMargin
        )

        cursorY += staticLayout.height + textMargin
    }

    fun addSubheading(text: String) {
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = accentColor
            textSize = 16f
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }

        val width = ceil(textPaint.measureText(text)).toInt()
        val staticLayout = buildLayout(text, textPaint, width)
        val textMargin = 2

        ensureSpace(staticLayout.height)

        drawLayoutAt(
            staticLayout,
            MARGIN_SIDE.toFloat(),
            cursorY.toFloat() + textMargin
        )

        cursorY += staticLayout.height + textMargin + 6
    }

    fun addHours(hours: String) {
        // This gap is added before ensureSpace, so the reset cursor on a new page drops it; on the
        // same page the cursor moves by 8, then the height, then 2.
        cursorY += 8
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = hoursColor
            textSize = 16f
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        }

        val amount = ceil(textPaint.measureText(hours)).toInt()
        val staticLayout = buildLayout(hours, textPaint, amount)
        val textMargin = 2

        ensureSpace(staticLayout.height)

        drawLayoutAt(
            staticLayout,
            MARGIN_SIDE.toFloat(),
            cursorY.toFloat() + textMargin
        )

        cursorY += staticLayout.height + textMargin
    }

    fun addCaption(text: String) {
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = primaryColor
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            textSize = 8f
        }

        val width = ceil(textPaint.measureText(text)).toInt()
        val staticLayout = buildLayout(text, textPaint, width)
        val textMargin = 2

        ensureSpace(staticLayout.height)

        drawLayoutAt(
            staticLayout,
            MARGIN_SIDE.toFloat(),
            cursorY.toFloat() + textMargin
        )

        cursorY += staticLayout.height + textMargin
    }

    fun drawBox(rect: Rect, withDivider: Boolean) {
        val canvas = currentPage.canvas
        val paint = Paint().apply {
            color = borderColor
            strokeWidth = 0.5f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        canvas.drawRect(rect, paint)

        // The divider sits at the page's horizontal centre, 595 / 2 = 297 with integer division,
        // not at the centre of rect.
        if (withDivider) {
            val center = (PPI_WIDTH / 2).toFloat()
            drawVerticalLine(center, rect.top.toFloat(), rect.bottom.toFloat())
        }
    }

    fun drawVerticalLine(x: Float, top: Float, bottom: Float) {
        val paint = Paint().apply {
            color = borderColor
            strokeWidth = 0.5f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        currentPage.canvas.drawLine(x, top, x, bottom, paint)
    }

    fun drawFooter() {
        val footerPaint = TextPaint().apply {
            isAntiAlias = true
            color = primaryColor
            textSize = 10f
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        }


        // The footer text's top sits at 842 minus 50, which is y 792, on the left margin.
        val stringFooter = context.resources.getString(R.string.PRINT_FOOTER_TEXT_TITLE)
        val width = ceil(footerPaint.measureText(stringFooter)).toInt()
        val footerLayout = buildLayout(stringFooter, footerPaint, width)

        drawLayoutAt(
            footerLayout,
            MARGIN_SIDE.toFloat(),
            (PPI_HEIGHT - MARGIN_FOOTER).toFloat()
        )

        // The small divider height only spaces the logo below the footer text.
        val logoY = footerLayout.height + (PPI_HEIGHT - MARGIN_FOOTER).toFloat() +
            SpaceDividerType.SMALL.height

        val drawable = ContextCompat.getDrawable(context, R.drawable.pdf_logo)
        // The logo is scaled into a 66 by 16 box, and the safe calls skip it when getDrawable
        // returns null.
        drawable?.setBounds(0, 0, 66, 16)

        val canvas = currentPage.canvas
        canvas.save()
        canvas.translate(MARGIN_SIDE.toFloat(), logoY)
        drawable?.draw(canvas)
        canvas.restore()

        val pagePaint = TextPaint().apply {
            isAntiAlias = true
            color = primaryColor
            textSize = 10f
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            textAlign = Paint.Align.RIGHT
        }

        val pageString = pageNumber.toString()
        val numberWidth = ceil(pagePaint.measureText(pageString)).toInt()
        drawLayoutAt(
            buildLayout(pageString, pagePaint, numberWidth),
            (PPI_WIDTH - MARGIN_SIDE).toFloat(),
            (PPI_HEIGHT - MARGIN_FOOTER).toFloat()
        )
    }

    fun clearCache() {
        // deleteRecursively reports failures through its Boolean result, which is ignored here;
        // only AssertionError is caught.
        try {
            File(cacheDirPath).deleteRecursively()
        } catch (e: AssertionError) {
            e.printStackTrace()
        }
    }

    fun exportPdf(fileName: String): Uri {
        val saveFileName = "$fileName.pdf"
        val parentDir = File(cacheDirPath).apply { mkdirs() }
        // Slashes become spaces so the name cannot point into a subfolder, e.g. "Week 1/2" is
        // saved as "Week 1 2.pdf"; any older file with that name is deleted first.
        val file = File(parentDir, saveFileName.replace("/", " ")).apply { delete() }
        // use closes the stream even if writeTo throws; PdfDocument.writeTo throws while a page is
        // still open, so currentPage must be finished before exporting.
        FileOutputStream(file).use { outputStream ->
            writeTo(outputStream)
            outputStream.flush()
        }

        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileProvider",
            file
        )
    }

    /**
     * Checks if there is enough space on the current page to draw content of a given height.
     *
     * If the required space is not available, a new page is created before continuing.
     *
     * @param requiredHeight The vertical space that is needed to draw the next element.
     * @return `true` if a new page was started, `false` if there was enough space on the current page.
     */
    fun ensureSpace(requiredHeight: Int): Boolean {
        // Content may end no lower than y 792; with cursorY 780, a 14 point layout gives 794,
        // which is at least 792, so a new page starts and cursorY becomes 25, and reaching exactly
        // 792 also breaks.
        val usableHeight = PPI_HEIGHT - MARGIN_FOOTER
        return if (cursorY + requiredHeight >= usableHeight) {
            startNewPage(true)
            true
        } else {
            false
        }
    }

    fun drawFullWidthRule() {
        val ruleLength = (PPI_WIDTH - MARGIN_SIDE)
        drawHorizontalRule(cursorY, ruleLength, true)
    }

    private companion object {
        /**
         * Page size in PDF points, the unit of every coordinate here; the margins below use the
         * same unit.
         */
        const val PPI_WIDTH = 595
        const val PPI_HEIGHT = 842
        const val MARGIN_SIDE = 20
        const val MARGIN_HEADER = 25
        const val MARGIN_FOOTER = 50
    }
}

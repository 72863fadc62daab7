package app.pdf

import android.graphics.Paint

/** Where text of a paint sits in a table row of the PDF. */
object PdfRowHelper {

    /**
     * The y of text in a row that starts at [rowTop]: the row's spare height (height less text
     * size) divided by [divisor], e.g. a 17pt row with 10pt text and divisor 4 gives rowTop + 1.75.
     */
    @JvmStatic
    fun calculateYOffset(paint: Paint, rowHeight: Float, divisor: Float, rowTop: Float): Float =
        (rowHeight - paint.textSize) / divisor + rowTop

    @JvmStatic
    fun verticalCenter(paint: Paint, rowHeight: Int, divisor: Float, rowTop: Float): Float =
        calculateYOffset(paint, rowHeight.toFloat(), divisor, rowTop)

    @JvmStatic
    fun computeRowOffset(paint: Paint, rowHeight: Int, divisor: Float, rowTop: Float): Float =
        calculateYOffset(paint, rowHeight.toFloat(), divisor, rowTop)
}

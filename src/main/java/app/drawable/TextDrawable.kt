package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape

/**
 * A [ShapeDrawable] that has a text centered on it.

 * @property shape The shape for the [ShapeDrawable]. See
 * [RectShape], [OvalShape], [RoundRectShape].
 * @property intrinsicWidth The intrinsic width for the [ShapeDrawable].
 * @property intrinsicHeight The intrinsic height for the [ShapeDrawable].
 * @property text The text to be centered on the [ShapeDrawable].
 * @property textSize The text size. When negative, half of the smaller of the width and height.
 * @property textPaint The text [Paint].
 * @property borderWidth The width of the border. By default, 0.
 * @property borderPaint The border [Paint].
 */
class TextDrawable internal constructor(config: Config) :
    ShapeDrawable(config.shape) {

    companion object {
        /**
         * Default for the Config colors, border width and text size. A textSize of 0 is not
         * negative, so it does not trigger auto sizing.
         */
        const val DEFAULT_VALUE = 0
    }

    private val shape: RectShape = config.shape
    private val intrinsicWidth: Int = -1
    private val intrinsicHeight: Int = -1
    private val text: String = config.text
    private val textSize: Int = config.textSize
    private val textPaint: Paint = Paint().apply {
        color = config.textColor
        isAntiAlias = true
        isFakeBoldText = false
        style = Paint.Style.FILL
        typeface = config.typeface
        textAlign = Paint.Align.CENTER
        strokeWidth = config.borderWidth.toFloat()
    }
    private val borderWidth: Int = config.borderWidth
    private val borderPaint: Paint = Paint().apply {
        // The border color is the fill scaled to 90% per channel. For example, fill (200, 100, 50)
        // gives (180, 90, 45). Color.rgb makes it fully opaque.
        color = Color.rgb(
            (0.9f * Color.red(config.fillColor)).toInt(),
            (0.9f * Color.green(config.fillColor)).toInt(),
            (0.9f * Color.blue(config.fillColor)).toInt()
        )
        style = Paint.Style.STROKE
        strokeWidth = config.borderWidth.toFloat()
    }


    init {
        // The shape is filled with ShapeDrawable's own paint. textPaint and borderPaint only cover
        // the text and the border.
        paint.color = config.fillColor
    }

    /**
     * Draw the shape, its border and the text on the given canvas.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bounds = bounds

        val halfBorderWidth = (borderWidth / 2).toFloat()

        if (borderWidth > 0) {
            val rect = RectF(getBounds())
            // The stroke is centered on the rect edge, so insetting by half its width keeps it
            // inside the bounds.
            rect.inset(halfBorderWidth, halfBorderWidth)
            when(shape) {
                is OvalShape -> canvas.drawOval(rect, borderPaint)
                is RoundRectShape -> {
                    val borderCount = canvas.save()
                    canvas.translate(rect.left, rect.top)
                    shape.resize(rect.width(), rect.height())
                    shape.draw(canvas, borderPaint)
                    shape.resize(bounds.width().toFloat(), bounds.height().toFloat())
                    canvas.restoreToCount(borderCount)
                }
                else -> canvas.drawRect(rect, borderPaint)
            }
        }

        // Saving lets restoreToCount undo the translation, leaving the caller's canvas unchanged.
        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // intrinsicWidth and intrinsicHeight are fixed at -1, so the size comes from the bounds.
        val width = if (this.intrinsicWidth < 0) bounds.width() else this.intrinsicWidth
        val height = if (this.intrinsicHeight < 0) bounds.height() else this.intrinsicHeight
        // A negative textSize means half the smaller side. For example, bounds of 100x60 give 30.
        val fontSize = if (textSize < 0) Math.min(width, height) / 2 else textSize
        textPaint.textSize = fontSize.toFloat()

        val xPos = (width / 2).toFloat()

        // ascent is negative, so subtracting the mean of ascent and descent centers the glyphs
        // vertically. For example, ascent -28 and descent 8 move the baseline down by 10.
        val yPos = ((height / 2).toFloat() - (textPaint.descent() + textPaint.ascent()) / 2)

        canvas.drawText(text, xPos, yPos, textPaint)

        canvas.restoreToCount(count)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    /**
     * Builder for the [TextDrawable].
     *
     * @property text The text to be centered on the [ShapeDrawable].
     * @property shape The shape for the [ShapeDrawable]. See
     * [RectShape], [OvalShape], [RoundRectShape].
     * @property fillColor The fill color for the [ShapeDrawable]
     * @property textColor The text color to be drawn on the [ShapeDrawable]
     * @property textSize The text size. A negative value uses half of
     * either the width or height of the drawable, whichever is least
     * @property typeface The text's [Typeface].
     */
    class Config {
        /**
         * text, shape and typeface must be set before construction. Reading an unset lateinit
         * throws UninitializedPropertyAccessException.
         */
        lateinit var text: String
        var fillColor: Int = DEFAULT_VALUE
        var borderWidth: Int = DEFAULT_VALUE
        lateinit var shape: RectShape
        var textColor: Int = DEFAULT_VALUE
        var textSize: Int = DEFAULT_VALUE
        lateinit var typeface: Typeface
    }
}

/*
 * Span helpers that set an absolute text size or a typeface style on a range of a SpannableString,
 * and append an icon after a string.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.DimenRes
import androidx.annotation.FontRes

/**
 * The dimension resource is read as whole pixels; start and end are exclusive bounds of the range.
 */
fun SpannableString.setAbsoluteSize(context: Context, @DimenRes dimenRes: Int, start: Int, end: Int) {
  setSpan(
      AbsoluteSizeSpan(context.resources.getDimensionPixelSize(dimenRes)),
      start,
      end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
}

fun String.withImageSuffix(suffixDrawable: Drawable?): SpannableStringBuilder {
  val builder = SpannableStringBuilder(this)

  suffixDrawable?.let {
    // The appended space is the character that the ImageSpan will draw over.
    builder.append(" ")
    val gap = dpToPx(8)
    val iconSize = dpToPx(15)
    // Bounds run from 8 dp to 23 dp wide and 15 dp tall, so the 8 dp left inset shows as a gap
    // before the icon.
    suffixDrawable.setBounds(gap, 0, iconSize + gap, dpToPx(15))
    builder.setSpan(
        ImageSpan(suffixDrawable, ImageSpan.ALIGN_BASELINE),
        builder.length - 1,
        builder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
  }

  return builder
}

/**
 * Only the font's style flags, such as bold or italic, reach the StyleSpan; the font family itself
 * is not applied.
 */
fun SpannableString.setFontStyle(context: Context, @FontRes fontRes: Int, start: Int, end: Int) {
  setSpan(
      StyleSpan(context.resources.getFont(fontRes).style),
      start,
      end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
}

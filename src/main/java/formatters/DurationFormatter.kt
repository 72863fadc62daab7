/*
 * Turns a millisecond duration into hours and minutes text with localized unit labels, each label
 * set in a smaller absolute size than the numbers.
 */
package formatters

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.solrolio.R

import app.ui.dpToPx

import java.util.concurrent.TimeUnit

object DurationFormatter {

    @JvmStatic
    fun formatDuration(context: Context, durationInMillis: Long): SpannableString {
        val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
        // Minutes are the remainder after whole hours; for example, 7,500,000 ms gives 2 hours and
        // 5 minutes, and leftover seconds are dropped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis - TimeUnit.HOURS.toMillis(hours))

        val hr = context.getString(R.string.hr)
        val min = context.getString(R.string.min)

        val split = arrayOf(hr, min)
        val fullText = "$hours$hr $minutes$min"

        // AbsoluteSizeSpan reads its int argument as pixels.
        val spanRatio = dpToPx(10)

        val spannable = SpannableString(fullText)
        for (word in split) {
            val startIndex = spannable.toString().indexOf(word)
            spannable.setSpan(AbsoluteSizeSpan(spanRatio), startIndex, startIndex + word.length, 0)
        }

        return spannable
    }
}

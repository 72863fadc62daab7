/*
 * Builds styled text for display. build(text) wraps a string in SpanProperties with the theme
 * color and a do-nothing callback. build(parts) rejoins comma-split pieces into a Spanned with
 * alternate pieces in bold.
 */
package app.clockin

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties

/** Factory to create SpanProperties. */
object SpanPropertiesFactory {
        fun createSpanProperties(factory: SpanPropertiesFactory, text: String): SpanProperties {
                // The callback slot gets NoOpAction, so nothing runs when it fires.
                return SpanProperties(2131296262,
                        R.color.color_theme,
                        text,
                        null,
                        false,
                        false,
                        null,
                        null,
                        NoOpAction)
        }

        fun build(text: String): SpanProperties = createSpanProperties(this, text)

        /**
         * Joins [parts] back with the commas they were split at and makes every second part
         * bold, so "Matched 3, of 5 projects" shows its second part highlighted.
         */
        fun build(parts: List<String>): Spanned {
                val builder = SpannableStringBuilder()
                // For example, ["a"," b"," c"] gives "a, b, c" with only " b" bold, since indexes
                // 0, 2, 4 stay plain. An empty list returns an empty builder.
                parts.forEachIndexed { index, part ->
                        if (index > 0) builder.append(",")
                        // Start is taken after the separator, so the comma itself is never bolded.
                        val start = builder.length
                        builder.append(part)
                        if (index % 2 == 1) {
                                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
                                // outside the bold span.
                                builder.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        start,
                                        builder.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                        }
                }
                return builder
        }
}

/*
 * String and span helpers: replacing a span without stacking duplicates, building an https URL
 * from an activity's package and class names, converting dp to pixels with the system density, and
 * formatting key=value pairs.
 */
package app.ui

import android.app.Activity
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun replaceSpans(
    builder: SpannableStringBuilder,
    span: Any,
    start: Int,
    end: Int
) {
    // Only a span of the same class with exactly the same range and SPAN_EXCLUSIVE_EXCLUSIVE flags
    // is removed, so reapplying a span replaces it instead of stacking a copy.
    for (existing in builder.getSpans(start, end, span::class.java)) {
        if ((builder.getSpanStart(existing) == start) &&
            (builder.getSpanEnd(existing) == end) &&
            (builder.getSpanFlags(existing) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)) {
            builder.removeSpan(existing)
        }
    }
    builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun buildActivityUrl(activity: Activity?, action: String): String {
    activity ?: return ""
    val pkg = activity.packageName
    val cls = activity.localClassName
    val suffix =
        if (action.isEmpty()) ""
        else "/$action"
    if (pkg.isEmpty() || cls.isEmpty()) return ""
    return "https://" + pkg + "/" + cls + suffix
}

/**
 * Example: 8 dp at density 2.5 gives 20 px; any fraction is truncated.
 */
fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Int?.unboxOrZero(): Int = this ?: 0

fun formatKeyValue(value: Int, key: String): String {
    return key + "=" + value
}

fun appendEncodedParam(key: String, value: String): String {
    var value = value
    try {
        // URLEncoder writes + for a space and escapes !'()~, so these replacements turn spaces
        // into %20 and restore those five characters.
        value = URLEncoder.encode(value, "UTF-8")
            .replace(Regex("\\+"), "%20")
            .replace(Regex("%21"), "!")
            .replace(Regex("%27"), "'")
            .replace(Regex("%28"), "(")
            .replace(Regex("%29"), ")")
            .replace(Regex("%7E"), "~")
    } catch (e: UnsupportedEncodingException) {
        // keep the unencoded value
    }
    return StringBuilder(key).append("=").append(value).toString()
}

fun appendBooleanParam(key: String, value: Boolean): String {
    return StringBuilder(key).append("=")
        .append(if (value) "t" else "f").toString()
}

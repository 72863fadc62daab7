package ui

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

/**
 * Shows the text read as HTML, or hides the view when there is none.
 */
fun TextView.setHtmlTextOrHide(text: String?) {
    isVisible = !text.isNullOrEmpty()
    this.text = if (text.isNullOrEmpty()) "" else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Shows the string resource read as HTML, or hides the view when the id is 0.
 */
fun TextView.setHtmlTextOrHide(textRes: Int) =
    setHtmlTextOrHide(if (textRes == 0) null else context.getString(textRes))

package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.inputmask.PhoneInputController
import com.solrolio.entity.properties.SpanProperties
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Clears all displayed text and any in-progress composing region.
 */
fun TextView.clearText() {
    // The composing region is dropped before the text is replaced, so no input-method composing
    // span is left pointing into the old content.
    clearComposingText()
    text = ""
}

/**
 * Formats and displays a raw phone number string using the country of the
 * device's default locale.
 *
 * If formatting fails the TextView's text is cleared.
 *
 * @param number The raw phone number string to format.
 */
fun TextView.setPhoneNumberText(number: String) {
    // The controller is built with empty lists only to reach its phone utility. A new one is
    // created on every call.
    val controller = PhoneInputController(context, emptyList(), emptyList())
    // A number without a country code is read as local to the device's region, e.g. "US".
    val country = Locale.getDefault().country
    val phoneUtil = controller.phoneUtil
    val phoneNumber = controller.phoneUtil.parse(number, country)
    this.text = try {
        phoneUtil.phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: Exception) {
        null
    }
}

 /**
  * Both branches replace all four compound drawables. Top, end and bottom are always cleared, and
  * a null resId clears start too.
  */
 fun TextView.setStartDrawableRes(@DrawableRes resId: Int?) {
     if (resId != null) {
         setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
     } else{
         setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
     }
}
fun TextView.setHtmlText(@StringRes stringResId: Int) {
    val html = context.getString(stringResId)
    // Visibility is decided on the plain text after tags are parsed, so a resource holding only
    // markup hides the view.
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    text = spanned
    visibility = if (spanned.toString().hasText()) View.VISIBLE else View.GONE
}

/**
 * Styles only the first occurrence of the span text inside the current text. Nothing changes if it
 * isn't found.
 */
fun MaterialTextView.applySpanProperties(properties: SpanProperties) {
    // A resource ID takes precedence over literal spanText. With neither, the span text is "",
    // which indexOf finds at 0, giving zero-length spans.
    val spanText = properties.spanTextResId?.let { resources.getString(it) } ?: properties.spanText ?: ""
    // E.g. "Terms" in "Read Terms and Terms" gives start 5 and end 10. The second match is left
    // plain.
    val startIndex = text.indexOf(spanText)
    if (startIndex == -1) return

    val endIndex = startIndex + spanText.length
    // The link movement method is needed for the clickable span to receive taps. The transparent
    // highlight hides the press color.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT

    // Built from the current text, so spans already on it are carried over.
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        LinkClickableSpan(
            onClickAction = properties.clickAction,
            underlined = properties.isUnderlined,
            colorRes = properties.underlineColorResId,
            context = context
        ),
        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (properties.isBold) {
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    properties.fontResId?.let { spannableString.setFontStyle(context, it, startIndex, endIndex) }
    properties.colorResId?.let {
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(it, null)),
            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    properties.textSizeResId?.let { spannableString.setAbsoluteSize(context, it, startIndex, endIndex) }

    // Assigned last so every span is in place before the text is shown.
    text = spannableString
}

/**
 * Sets the text of the TextView and shows or hides it based on whether the
 * spanned content is non-null and non-empty.
 *
 * @param spanned The [Spanned] text to display, or null to hide the view.
 */
fun TextView.setSpannedTextOrHide(spanned: Spanned?) {
    text = spanned
    visibility = if (spanned?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

/**
 * Sets the text color from a color resource ID, resolved without a theme.
 *
 * @param colorRes The color resource ID to apply.
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(resources.getColor(colorRes, null))
}

/**
 * Sets the text only when it differs from the current text.
 */
fun TextInputEditText.setTextIfChanged(value: String) {
    // An equal value is skipped so the cursor isn't reset and text watchers don't fire.
    if (text.toString() != value) setText(value)
}

/**
 * Sets the text of the TextView and shows or hides it based on whether
 * the given string has text.
 *
 * @param s The string to display, or null.
 */
fun TextView.setTextOrHide(s: String?) {
    // Null is shown as empty text and the view is hidden.
    text = s.orEmpty()
    visibility = if (s.hasText()) View.VISIBLE else View.GONE
}

/**
 * Sets the text of the TextView from a string resource ID and shows or hides
 * the view based on whether the resolved string has text.
 *
 * @param resId The string resource ID to resolve and display.
 */
fun TextView.setStringResOrHide(@StringRes resId: Int){
    val s = context.getString(resId)
    text = s
    visibility = if(s.hasText()) View.VISIBLE else View.GONE
}

/**
 * Sets the text of the TextView from a format string resource and an integer
 * argument, shows or hides the view based on whether the resolved string has
 * text. When no substitution is needed ([formatValue] is null) the
 * string resource is resolved without formatting.
 *
 * @param resId         The string resource ID containing a %d (or equivalent) placeholder.
 * @param formatValue   The integer value to substitute into the placeholder, or null to
 *                      resolve the string as-is.
 */
fun TextView.setFormattedTextOrHide(@StringRes resId: Int, formatValue: Int?){
    // With a null formatValue the placeholder stays literal, e.g. "%d items" is shown unchanged.
    val s = if (formatValue != null) context.getString(resId, formatValue)
                    else context.getString(resId)
    text = s
    visibility = if(s.hasText()) View.VISIBLE else View.GONE
}

/**
 * Resolves a string format template and a variable number of arguments, sets the result as the TextView's text, and shows or hides the view based on whether the resolved string is non-empty.
 *
 * @param resId      The string resource ID containing one or more format placeholders.
 * @param formatArg  The arguments to substitute into the format string, in order.
 */
fun TextView.setFormattedArgsText(@StringRes resId: Int, vararg formatArg: Any){
    val s = context.getString(resId, *formatArg,)
    text = s
    // Unlike the sibling helpers, only length is checked here, so a whitespace-only result still
    // shows the view.
    visibility = if(s.length > 0) View.VISIBLE else View.GONE
}

/**
 * Sets the text of the TextView from a nullable string resource ID and shows
 * or hides the view based on whether the resolved string has text.
 * When [resId] is null the text is cleared.
 *
 * @param resId The string resource ID to resolve, or null.
 */
fun TextView.setNullableStringResOrHide(@StringRes resId: Int?){
    // A null resId leaves the text null, which the TextView shows as empty.
    val s = if (resId != null) context.getString(resId) else null
    text = s
    visibility = if(s.hasText()) View.VISIBLE else View.GONE
}

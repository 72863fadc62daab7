package n5

import android.text.Spannable
import app.ui.hasText
import app.ui.isValidEmail
import app.ui.styledSuffix
import util.formatAmount
import util.toFloatOrZero

/**
 * Text and list helpers called in static form by the older view models and views. Each one does
 * the work of the extension the newer code calls on its receiver.
 */
object StringUtils {

    /** Null and "" are empty; blank text is not. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the text is set, e.g. a project's first punch date. */
    @JvmStatic
    fun hasValue(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the text holds at least one non-whitespace character. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text.hasText()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email.isValidEmail

    /** An amount typed or sent as text, or 0 when there is none or it is not a number. */
    @JvmStatic
    fun toAmount(text: String?): Float = text.toFloatOrZero()

    /** Two decimals, e.g. 12.5f gives "12.50". */
    @JvmStatic
    fun formatAmount(amount: Float): String = amount.formatAmount()

    /**
     * A timer text such as "01:02 03": the separator before the seconds is shrunk to 10% and the
     * seconds to half size.
     */
    @JvmStatic
    fun toSpannable(elapsed: String): Spannable = elapsed.styledSuffix()

    /** The same styling as [toSpannable], used for a timer's initial text. */
    @JvmStatic
    fun getStringForSpannable(text: String): Spannable = text.styledSuffix()

    /** The target afterwards holds exactly the given items, in their order. */
    @JvmStatic
    fun <E> setItems(target: MutableList<E>, items: Collection<E>) {
        // A copy is taken first so that passing the target itself keeps its items.
        val copy = ArrayList(items)
        target.clear()
        target.addAll(copy)
    }

    @JvmStatic
    fun <E> replaceAll(target: MutableList<E>, items: Collection<E>) = setItems(target, items)

    @JvmStatic
    fun <E> replaceContents(target: MutableList<E>, items: Collection<E>) = setItems(target, items)

    @JvmStatic
    fun <E> replaceItems(target: MutableList<E>, items: Collection<E>) = setItems(target, items)

    /** Appends the items after those the target already holds. */
    @JvmStatic
    fun <E> addAll(target: MutableList<E>, items: Collection<E>) {
        target.addAll(items)
    }
}

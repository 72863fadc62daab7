package util

import java.util.Locale

/** A number sent as text (an hourly price in cents, say), or 0 when there is none or it is not a number. */
fun String?.toFloatOrZero(): Float = this?.toFloatOrNull() ?: 0f

/** An amount with two decimals, e.g. 12.5f gives "12.50". */
fun Float.formatFloat(): String = String.format(Locale.US, "%.2f", this)

/** An amount of money with two decimals, e.g. 12.5f gives "12.50". */
fun Float.formatAmount(): String = formatFloat()

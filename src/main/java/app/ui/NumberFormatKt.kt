/*
 * Formats a Long with thousands grouping and maps a null Long to zero.
 */
package app.ui

import java.text.DecimalFormat

fun Long.formatWithCommas(): String {
    val formatter = DecimalFormat("#,##0")
    return formatter.format(this)
}

fun Long?.unboxLongOrZero(): Long {
    return this ?: 0L
}

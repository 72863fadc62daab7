/*
 * Fallbacks that turn a null Double, Int or Long into zero, plus three integer constants that are
 * all zero.
 */
package app.ui

const val FIRST_DEFAULT = 0
const val SECOND_DEFAULT = 0
const val THIRD_DEFAULT = 0

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

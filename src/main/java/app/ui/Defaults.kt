/*
 * Zero int constants and extensions that turn a null Boolean into false.
 */
package app.ui

const val defaultIntA = 0
const val defaultIntB = 0
const val defaultIntC = 0

fun Boolean?.unboxBooleanOrFalse() = this ?: false

fun Boolean?.orFalse(): Boolean = this ?: false
